/*
 * On a click, copies the owning screen adapter's selected media collection into a new ArrayList
 * and emits that snapshot on the screen's groupsSubject.
 */
package lorriren.ui.screen;

import android.view.View;

import java.util.ArrayList;

class CleanDuplicateDeleteClickListener implements View.OnClickListener {

    final CleanDuplicateScreen source;

    CleanDuplicateDeleteClickListener(CleanDuplicateScreen cleanDuplicateScreen) {
        this.source = cleanDuplicateScreen;
    }

    @Override
    public void onClick(View v) {
        this.source.groupsSubject.onNext(new ArrayList(this.source.adapter.getSelectedMediaCollection()));
    }
}
