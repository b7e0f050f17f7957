/*
 * User profile payload; toContact converts the nested user and sets its contact flag from
 * isContact.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.User;

public class NUserProfile {

    public NUser user;

    public boolean isContact;
    public boolean beContact;
    public NUserProfile.NPeopleInfo people;

    public static class NPeopleInfo {
        public long peopleId;
        public String[] regionUrlList;
    }

    public User toContact() {
        // A payload without a user throws NullPointerException here.
        User user = this.user.toUser();
        user.contact = isContact;
        return user;
    }
}
