/*
 * Caches each photo list that SharePresenter3 loads by copying it into a new list on the
 * presenter, so later getPhotos calls and UserLoader see those items in memory.
 */
package lorriren.ui.presenter;

import lorriren.model.data.MediaItem;

import java.util.ArrayList;
import java.util.List;

class PhotoListCallback implements rx.functions.Action1 {
    final SharePresenter3 presenter;

    PhotoListCallback(SharePresenter3 holder) {
        this.presenter = holder;
    }

    @Override
    public void call(Object obj) {
        storePhotos((List) obj);
    }

    public void storePhotos(List<MediaItem> list) {
        presenter.medias = new ArrayList<>(list.size());
        presenter.medias.addAll(list);
    }
}
