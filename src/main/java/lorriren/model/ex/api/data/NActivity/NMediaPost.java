/*
 * Payload for a media-post activity: the poster, the posted media array and a count.
 */
package lorriren.model.ex.api.data.NActivity;

import lorriren.model.ex.api.data.NStreamMedia;
import lorriren.model.ex.api.data.NUser;

public class NMediaPost {
    public NUser user;
    public NStreamMedia[] mediaList;
    public int mediaCount;
}
