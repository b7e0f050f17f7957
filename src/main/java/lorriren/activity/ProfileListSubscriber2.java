/*
 * Puts a received page of stream holders on the profile screen and then pushes a signal into the
 * screen's context selections.
 */
package lorriren.activity;

import android.text.TextUtils;

import lorriren.ui.select.StreamHolder;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class ProfileListSubscriber2 extends LoggingSubscriber<List<StreamHolder>> {

    final ProfileActivity activity;
    final String name;

    ProfileListSubscriber2(ProfileActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onNext(List<StreamHolder> streamHolders) {
        // An empty or null name replaces the shown items; any other name appends the new ones
        // after them.
        if(TextUtils.isEmpty(name)) {
            activity.screen.setItems(streamHolders);
        } else {
            activity.screen.appendItems(streamHolders);
        }
        // The null is pushed in both cases, which is the same signal ProfileLoadMoreAction sends
        // when no pages remain.
        activity.screen.getContextSelections().onNext((Void) null);
    }
}
