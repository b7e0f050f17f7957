/*
 * Payload for a media-like activity: who liked and which media item.
 */
package lorriren.model.ex.api.data.NActivity;

import lorriren.model.ex.api.data.NMediaItem;
import lorriren.model.ex.api.data.NUser;

public class NMediaLike {
    public NUser user;
    public NMediaItem media;
}
