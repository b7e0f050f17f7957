/*
 * Forwards each emitted Selection to the fragment screen's onLocalMediaUploaded, so the screen can
 * react to the upload result.
 */
package lorriren.ui.main;

import lorriren.selection.Selection;

class LibResultCallback implements rx.functions.Action1 {
    final LibFragment fragment;

    LibResultCallback(LibFragment target) {
        fragment = target;
    }

    @Override
    public void call(Object o) {
        showResult((Selection) o);
    }

    public void showResult(Selection result) {
        fragment.screen.onLocalMediaUploaded(result);
    }
}
