/*
 * Mutable row model for the profile list; each factory sets a type code and at most one of
 * profile, group or title.
 */
package lorriren.ui.adapter;

import lorriren.model.ex.api.data.NUserProfile;
import lorriren.ui.select.StreamHolder;

class ProfileItem {
    /**
     * Type codes: profile 1, group 2, title 3, empty 4; fields that the chosen factory does not
     * set stay null.
     */
    public int type;
    public NUserProfile profile;
    public StreamHolder group;
    public String title;

    public static ProfileItem ofProfile(NUserProfile profile) {
        ProfileItem item = new ProfileItem();
        item.type = 1;
        item.profile = profile;
        return item;
    }

    public static ProfileItem ofGroup(StreamHolder group) {
        ProfileItem item = new ProfileItem();
        item.type = 2;
        item.group = group;
        return item;
    }

    public static ProfileItem ofTitle(String title) {
        ProfileItem item = new ProfileItem();
        item.type = 3;
        item.title = title;
        return item;
    }

    public static ProfileItem ofEmpty() {
        ProfileItem item = new ProfileItem();
        item.type = 4;
        return item;
    }

    private ProfileItem() {
    }
}
