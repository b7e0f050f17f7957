/*
 * Passes each emitted Media to the model's applyAction, together with the screen's selected photos
 * and selection set as they are at the moment of emission.
 */
package lorriren.ui.main;

import lorriren.model.data.Media;

class LibItemCallback implements rx.functions.Action1 {
    final LibFragment fragment;

    LibItemCallback(LibFragment target) {
        fragment = target;
    }

    @Override
    public void call(Object o) {
        onItemSelected((Media) o);
    }

    public void onItemSelected(Media item) {
        fragment.model.applyAction(fragment.screen.getSelectedPhotos(), fragment.screen.getSelectionSet(), item);
    }
}
