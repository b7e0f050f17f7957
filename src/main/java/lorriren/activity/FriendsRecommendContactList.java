/*
 * Wraps one looked-up contact as a one-element recommendation list, so a single contact goes to
 * the same adapter method as a full list of recommendations.
 */
package lorriren.activity;

import lorriren.model.ex.api.data.NContact;
import lorriren.model.ex.api.data.NRecommend;

import java.util.ArrayList;

class FriendsRecommendContactList extends ArrayList<NRecommend> {
    final FriendsRecommendContactAction owner;
    final NContact contact;

    FriendsRecommendContactList(FriendsRecommendContactAction contactAction, NContact contact2) {
        this.owner = contactAction;
        this.contact = contact2;
        NRecommend recommend = new NRecommend();
        recommend.user = contact2.user;
        recommend.message = "";
        // The entry's added flag copies the contact's inContact value, and its message is left
        // empty.
        recommend.added = contact2.inContact;
        add(recommend);
    }
}
