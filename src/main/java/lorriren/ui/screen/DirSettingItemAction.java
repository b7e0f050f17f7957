/*
 * Opens the folder emitted by the adapter's selection relay by passing it to the presenter held by
 * the parent subscriber.
 */
package lorriren.ui.screen;

import lorriren.model.data.MediaFolder;
import rx.functions.Action1;

class DirSettingItemAction implements Action1 {
    final DirSettingSubscriber parent;

    DirSettingItemAction(DirSettingSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object o) {
        onItemLoaded((MediaFolder) o);
    }

    public void onItemLoaded(MediaFolder item) {
        parent.presenter.openDir(item);
    }
}
