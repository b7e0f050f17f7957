/*
 * Loads one page of StreamHolder items into MyProfileActivity's screen for the query it was built
 * with.
 */
package lorriren.activity;

import android.text.TextUtils;

import lorriren.ui.select.StreamHolder;
import lorriren.ui.screen.MyProfileScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class ProfileListSubscriber extends LoggingSubscriber<List<StreamHolder>> {
    final MyProfileActivity activity;
    final String query;

    ProfileListSubscriber(MyProfileActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onNext(List<StreamHolder> streams) {
        // TextUtils.isEmpty treats null and an empty string alike. For those queries the page
        // replaces the screen's items; for any other query it is appended.
        if (TextUtils.isEmpty(this.query)) {
            this.activity.screen.setItems(streams);
        } else {
            this.activity.screen.addItems(streams);
        }

        // After every page, a null Void is pushed into the screen's load-more request stream.
        this.activity.screen.getLoadMoreRequests().onNext((Void)null);
    }
}
