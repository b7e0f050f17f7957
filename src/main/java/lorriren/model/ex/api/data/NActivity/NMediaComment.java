/*
 * Payload for a media-comment activity: the comment text, its author, the replied-to user and the
 * media item.
 */
package lorriren.model.ex.api.data.NActivity;

import lorriren.model.ex.api.data.NMediaItem;
import lorriren.model.ex.api.data.NUser;

public class NMediaComment {
    public String comment;
    public NUser replyUser;
    public NUser user;
    public NMediaItem media;
}
