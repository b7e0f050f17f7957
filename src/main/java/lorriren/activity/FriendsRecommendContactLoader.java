package lorriren.activity;

import lorriren.model.ex.api.data.NContact;

class FriendsRecommendContactLoader implements rx.Observable.OnSubscribe {
    final FriendsRecommendActivity activity;
    final Long contactId;

    FriendsRecommendContactLoader(FriendsRecommendActivity activity2, Long contactId2) {
        this.activity = activity2;
        this.contactId = contactId2;
    }

    @Override
    public void call(Object o) {
        loadContact((rx.Subscriber) o);
    }

    /**
     * Fetches the contact with a blocking api call, passes its data, then calls onCompleted. The Long id is
     * unboxed first.
     */
    public void loadContact(rx.Subscriber<? super NContact> subscriber) {
        subscriber.onNext(this.activity.api.getContactByMobile(this.contactId.longValue()).data);
        subscriber.onCompleted();
    }
}
