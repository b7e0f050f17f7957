package lorriren.ui.screen;

import android.view.View;

import reactive.subjects.Subject;

class StreamSettingActionClickListener implements View.OnClickListener {
    final StreamSettingScreen screen;
    final Subject action;

    StreamSettingActionClickListener(StreamSettingScreen screen, Subject action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Emits the clicked view itself, so subscribers can tell which control fired.
        action.emit(v);
    }
}
