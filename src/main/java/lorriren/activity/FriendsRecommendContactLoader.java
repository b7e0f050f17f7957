package lorriren.activity;

import lorriren.model.ex.api.data.NContact;

class FriendsRecommendContactLoader implements c.h_2 {
    final FriendsRecommendActivity activity;
    final Long contactId;

    FriendsRecommendContactLoader(FriendsRecommendActivity activity2, Long contactId2) {
        this.activity = activity2;
        this.contactId = contactId2;
    }

    @Override
    public void call(Object o) {
        loadContact((c.p) o);
    }

    /**
     * Fetches the contact with a blocking api call, passes its data, then calls f_. The Long id is
     * unboxed first.
     */
    public void loadContact(c.p<? super NContact> subscriber) {
        subscriber.a(this.activity.api.getContact(this.contactId.longValue()).data);
        subscriber.f_();
    }
}
