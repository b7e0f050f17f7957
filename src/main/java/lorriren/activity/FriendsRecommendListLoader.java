package lorriren.activity;

import lorriren.model.ex.api.data.NRecommend;

class FriendsRecommendListLoader implements c.h_2 {
    final FriendsRecommendActivity activity;

    FriendsRecommendListLoader(FriendsRecommendActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void call(Object o) {
        loadRecommends((c.p) o);
    }

    public void loadRecommends(c.p<? super NRecommend[]> subscriber) {
        NRecommend[] recommends = null;
        // Errors are printed and swallowed, so the subscriber still receives null followed by f_.
        try {
            recommends = this.activity.api.getRecommends().data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        subscriber.a(recommends);
        subscriber.f_();
    }
}
