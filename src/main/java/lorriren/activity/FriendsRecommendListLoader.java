/*
 * Supplies contact recommendations to an Rx subscriber by calling the activity's api synchronously
 * on the subscribing thread, then completing.
 */
package lorriren.activity;

import lorriren.model.ex.api.data.NRecommend;

class FriendsRecommendListLoader implements rx.Observable.OnSubscribe {
    final FriendsRecommendActivity activity;

    FriendsRecommendListLoader(FriendsRecommendActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void call(Object o) {
        loadRecommends((rx.Subscriber) o);
    }

    /**
     * onError is never called from here, so a subscriber must treat a null value as the
     * failed-load case.
     */
    public void loadRecommends(rx.Subscriber<? super NRecommend[]> subscriber) {
        NRecommend[] recommends = null;
        // Errors are printed and swallowed, so the subscriber still receives null followed by onCompleted.
        try {
            recommends = this.activity.api.getContactRecommendations().data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        subscriber.onNext(recommends);
        subscriber.onCompleted();
    }
}
