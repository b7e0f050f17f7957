/*
 * Turns a click on a settings view into the presenter's openSettings call; the clicked View is not
 * inspected, so every source view behaves the same.
 */
package lorriren.activity;

import android.view.View;

import lorriren.ui.presenter.StreamPresenter3;

class StreamSettingClickAction implements rx.functions.Action1 {
    final StreamSettingActivity activity;

    StreamSettingClickAction(StreamSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onSettingClicked((View) o);
    }

    public void onSettingClicked(View v) {
        activity.presenter.openSettings();
    }

}
