/*
 * Holds one achievement entry from a profile reply and copies it into a CloudFileRef.
 */
package lorriren.model.ex.api.data;

public final class NAchievement {

    public long id;
    public int status;
    public long reward;
    public String title;

    public String helpUrl;

    /**
     * Maps id to fileId, status to fileType, reward to fileSize, title to filePath and helpUrl to
     * fileHash.
     */
    public lorriren.model.data.CloudFileRef toAchievement() {
        lorriren.model.data.CloudFileRef achieve = new lorriren.model.data.CloudFileRef();
        achieve.fileId = this.id;
        achieve.fileType = this.status;
        achieve.fileSize = this.reward;
        achieve.filePath = this.title;
        achieve.fileHash = this.helpUrl;
        return achieve;
    }
}
