/*
 * Row model for the profile list. Rows are built only through the four factories, so each row has
 * a type code and only the field that type uses: 1 for a user profile, 2 for an album, 3 for a
 * section title and 4 for a divider with no payload.
 */
package lorriren.ui.adapter;

import lorriren.model.ex.api.data.NUserProfile;
import lorriren.ui.select.StreamHolder;

class ProfileListItem {
    public int type;
    public StreamHolder album;
    public String title;
    public NUserProfile profile;

    /**
     * The constructor is private, so rows come only from the factories. Any field a factory does
     * not set stays null.
     */
    private ProfileListItem() {

    }

    public static ProfileListItem ofUser(NUserProfile profile) {
        ProfileListItem item = new ProfileListItem();
        item.type = 1;
        item.profile = profile;
        return item;
    }

    public static ProfileListItem ofAlbum(StreamHolder album) {
        ProfileListItem item = new ProfileListItem();
        item.type = 2;
        item.album = album;
        return item;
    }

    public static ProfileListItem ofTitle(String title) {
        ProfileListItem item = new ProfileListItem();
        item.type = 3;
        item.title = title;
        return item;
    }

    public static ProfileListItem ofDivider() {
        ProfileListItem item = new ProfileListItem();
        item.type = 4;
        return item;
    }
}
