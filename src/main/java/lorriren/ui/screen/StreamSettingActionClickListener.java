/*
 * A generic click handler that forwards the clicked view itself into the PublishSubject it was
 * built with, so the same class can back any button that needs a click stream.
 */
package lorriren.ui.screen;

import android.view.View;

import rx.subjects.PublishSubject;

class StreamSettingActionClickListener implements View.OnClickListener {
    final StreamSettingScreen screen;
    final PublishSubject action;

    StreamSettingActionClickListener(StreamSettingScreen screen, PublishSubject action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.onNext(v);
    }
}
