/*
 * Enters the directory screen's select mode when a selection-change set arrives and the screen is
 * not already selecting. The contents of the set are not inspected.
 */
package lorriren.ui.screen;

import lorriren.model.data.MediaKey;
import rx.functions.Action1;

import java.util.Set;

class DirSelectionChangedAction implements Action1 {
    final DirScreen screen;

    DirSelectionChangedAction(DirScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object o) {
        onSelectionChanged((Set<MediaKey>) o);
    }

    public void onSelectionChanged(Set<MediaKey> mediaKeys) {
        if (!screen.isSelectMode()) {
            screen.enterSelectMode();
        }
    }
}
