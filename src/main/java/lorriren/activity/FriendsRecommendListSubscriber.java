/*
 * Shows or hides the recommendation list from the loaded array. A null or empty array hides it
 * with GONE; otherwise the list is shown and the array is copied into an ArrayList for the
 * adapter.
 */
package lorriren.activity;

import android.view.View;

import lorriren.model.ex.api.data.NRecommend;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class FriendsRecommendListSubscriber extends LoggingSubscriber<NRecommend[]> {
    final FriendsRecommendActivity activity;

    FriendsRecommendListSubscriber(FriendsRecommendActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onNext(NRecommend[] recommends) {
        // Null is handled like an empty array, so both a null value and zero results hide the
        // list.
        if (recommends == null || recommends.length == 0) {
            this.activity.list.setVisibility(View.GONE);
            return;
        }
        this.activity.list.setVisibility(View.VISIBLE);
        List<NRecommend> recommendList = new ArrayList<>();
        // Example: an array of 3 recommendations becomes a 3-element list in the same order.
        Collections.addAll(recommendList, recommends);
        this.activity.adapter.setRecommendations(recommendList);
    }
}
