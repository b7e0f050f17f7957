/*
 * Pairs a comment's activityId string with the mediaId it belongs to.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public final class NCommentId {

    public String activityId;
    public long mediaId;
}
