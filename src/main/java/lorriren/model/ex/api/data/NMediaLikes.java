package lorriren.model.ex.api.data;

public class NMediaLikes {

    public long mediaId;
    public int total;
    public boolean ilike;
    /**
     * Plain id array; total is sent separately from its length. Empty until a like is known.
     */
    public long[] likeUsers = new long[0];
}
