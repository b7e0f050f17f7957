/*
 * Starts removal of liked media chosen on LikedMediasActivity. The emitted list is copied as
 * MediaItems and narrowed by the activity's filterMedia. The result is either refused with a toast
 * or handed to RxDialogs.removePhotos, whose output goes to RemoveMediasAction.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.model.data.MediaItem;
import lorriren.util.rx.dialog.RxDialogs;
import solid.e.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class LikedMediasRemover implements rx.functions.Action1 {
    final LikedMediasActivity activity;

    LikedMediasRemover(LikedMediasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        removeLikedMedias((List<lorriren.model.data.Media>) o);
    }

    public void removeLikedMedias(List<lorriren.model.data.Media> medias) {
        List<MediaItem> myMedias;
        List<MediaItem> items;
        List<lorriren.model.data.Media> list = medias;
        LikedMediasActivity likedMediasActivity = this.activity;
        myMedias = new ArrayList<>();

        // Every element is cast to MediaItem, so a Media of any other subtype throws
        // ClassCastException.
        for (Object obj : list) {
            MediaItem media = (MediaItem)obj;
            myMedias.add(media);
        }

        items = likedMediasActivity.filterMedia(myMedias);
        // When filtering leaves nothing, no removal starts and the error toast about operating on
        // your own media is shown.
        if (items.isEmpty()) {
            ToastUtils.showToast(this.activity, R.string.error_operate_your_own_media);
        } else {
            RxDialogs.removePhotos(this.activity, items).subscribe(
                    new RemoveMediasAction(this, this.activity));
        }
    }
}
