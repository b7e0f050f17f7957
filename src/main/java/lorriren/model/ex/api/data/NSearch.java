/*
 * Search result: an NMediaItem array with a total count.
 */
package lorriren.model.ex.api.data;

public final class NSearch {

    public NMediaItem[] mediaList;
    public int total;
}
