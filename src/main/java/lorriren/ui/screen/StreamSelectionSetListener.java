/*
 * On each emitted set of selected keys, enters select mode if the screen is not already in it. The
 * set's contents are not examined, so repeated emissions during selection change nothing.
 */
package lorriren.ui.screen;

import java.util.Set;

import rx.functions.Action1;
import lorriren.model.data.MediaKey;

class StreamSelectionSetListener implements Action1<Set<MediaKey>> {
    final StreamScreen screen;

    StreamSelectionSetListener(StreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Set<MediaKey> t) {
        onSelectionSetChanged(t);
    }

    public void onSelectionSetChanged(Set<MediaKey> t) {
        if (!this.screen.isSelectMode()) {
            this.screen.enterSelectMode();
        }
    }
}
