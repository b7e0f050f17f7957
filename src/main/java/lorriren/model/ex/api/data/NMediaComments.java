/*
 * Comments for one mediaId, with a total count sent alongside the array.
 */
package lorriren.model.ex.api.data;

public class NMediaComments {

    public long mediaId;
    public int total;
    public NComment[] comments;

}
