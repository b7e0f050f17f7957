package lorriren.model.ex.api.data;

public class NMediaLikes {

    public long mediaId;
    public int total;
    public boolean ilike;
    /**
     * Plain id array; total is sent separately from its length.
     */
    public long[] likeUsers;
}
