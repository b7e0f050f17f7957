/*
 * For each emitted media list, asks the model to download those items, then exits choice mode. The
 * download call is made before the selection is cleared.
 */
package lorriren.ui.main;

import lorriren.model.data.Media;

import java.util.List;

class LibUpdateCallback implements rx.functions.Action1 {
    final LibFragment fragment;

    LibUpdateCallback(LibFragment target) {
        fragment = target;
    }

    @Override
    public void call(Object o) {
        onListUpdated((List<Media>) o);
    }

    public void onListUpdated(List<Media> list) {
        fragment.model.downloadItems(list);
        fragment.screen.exitChoiceMode();
    }
}
