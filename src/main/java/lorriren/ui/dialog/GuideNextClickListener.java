/*
 * Each tap emits one null item on the StreamGuideDialog's pageSubject; its subscribers decide what
 * comes next.
 */
package lorriren.ui.dialog;

import android.view.View;

class GuideNextClickListener implements View.OnClickListener {

    final StreamGuideDialog dialog;

    GuideNextClickListener(StreamGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.pageSubject.onNext((Void) null);
    }
}
