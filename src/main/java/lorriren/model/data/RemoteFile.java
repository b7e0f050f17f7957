/*
 * Mutable bean for a remote file's name, url, size, token and two time values, kept private behind
 * getters and setters.
 */
package lorriren.model.data;

public class RemoteFile {
    
    private long timestamp;

    private String name;

    private String url;
    
    private long updateTime;
    
    private long size;
    
    private String token;

    //<editor-fold desc="Getters/Setters">
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Setters store values as given with no checks, so unset numbers read as 0 and unset strings
     * as null.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
    // </editor-fold>
}
