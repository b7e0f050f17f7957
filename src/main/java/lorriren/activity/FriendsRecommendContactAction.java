package lorriren.activity;

import android.view.View;

import lorriren.model.ex.api.data.NContact;

class FriendsRecommendContactAction implements rx.functions.Action1 {
    final FriendsRecommendActivity activity;

    FriendsRecommendContactAction(FriendsRecommendActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void call(Object o) {
        addContactRecommend((NContact) o);
    }

    public void addContactRecommend(NContact contact) {
        // A null contact leaves the current list untouched; otherwise the list becomes this single
        // entry, shown even where an empty first list hid it.
        if (contact != null) {
            this.activity.list.setVisibility(View.VISIBLE);
            this.activity.adapter.setRecommendations(new FriendsRecommendContactList(this, contact));
        }
    }
}
