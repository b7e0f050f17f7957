/*
 * Behaves like LibRefreshCallback. The emitted list is not read, and each emission calls the
 * fragment's reloadMediaList.
 */
package lorriren.ui.main;

import lorriren.model.data.Media;

import java.util.List;

class LibReloadCallback implements rx.functions.Action1 {
    final LibFragment fragment;

    LibReloadCallback(LibFragment target) {
        fragment = target;
    }

    @Override
    public void call(Object o) {
        reloadList((List<Media>) o);
    }

    public void reloadList(List<Media> list) {
        fragment.reloadMediaList();
    }
}
