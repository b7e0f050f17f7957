/*
 * On click, pushes a null signal through the screen's navigateBackSubject. The field is cast to a
 * raw Subject so that onNext accepts the null.
 */
package lorriren.ui.screen;

import android.view.View;

import rx.subjects.Subject;

class StreamFabClickListener implements View.OnClickListener {
    final StreamScreen screen;

    StreamFabClickListener(StreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        ((Subject) this.screen.navigateBackSubject).onNext(null);
    }
}
