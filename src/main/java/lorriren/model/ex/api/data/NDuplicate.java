/*
 * Group of NMediaItem entries with a bestMedia id and a title.
 */
package lorriren.model.ex.api.data;

public class NDuplicate {
    public NMediaItem[] mediaList;
    public long bestMedia;
    public String title;
}
