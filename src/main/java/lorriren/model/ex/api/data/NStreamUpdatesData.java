/*
 * Payload bundling changed media, users, likes and comments for a stream.
 */
package lorriren.model.ex.api.data;

public class NStreamUpdatesData {

    public NStreamMedia[] mediaList;
    public NUser[] userList;
    public NMediaLikes[] mediaLikesList;
    public NMediaComments[] mediaCommentsList;
}
