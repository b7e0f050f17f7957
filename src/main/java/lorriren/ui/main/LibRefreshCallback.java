/*
 * Ignores the contents of the emitted list and asks the fragment to reload its media list. Any
 * emission, even an empty list, causes a reload.
 */
package lorriren.ui.main;

import lorriren.model.data.Media;

import java.util.List;

class LibRefreshCallback implements rx.functions.Action1 {
    final LibFragment fragment;

    LibRefreshCallback(LibFragment target) {
        fragment = target;
    }

    @Override
    public void call(Object o) {
        onRefresh((List<Media>) o);
    }

    public void onRefresh(List<Media> list) {
        fragment.reloadMediaList();
    }
}
