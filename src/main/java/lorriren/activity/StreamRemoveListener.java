/*
 * First step of removing media from a stream: items pass through the activity's filterByOwner, and
 * only a non-empty result reaches the removePhotos confirmation, whose answer goes to
 * StreamRemoveConfirmListener.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;
import lorriren.model.data.MediaItem;
import lorriren.util.rx.dialog.RxDialogs;
import rx.functions.Action1;
import solid.e.ToastUtils;

import java.util.List;

class StreamRemoveListener implements Action1<List<MediaItem>> {
    final StreamActivity activity;

    StreamRemoveListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(List<MediaItem> items) {
        removeItems(items);
    }

    public void removeItems(List<MediaItem> items) {
        List mediaList = activity.filterByOwner(items);
        // When nothing remains, only an own-media error toast appears.
        if (mediaList.isEmpty()) {
            ToastUtils.showToast(activity, R.string.error_operate_your_own_media);
        } else {
            RxDialogs.removePhotos(activity, mediaList).subscribe(new StreamRemoveConfirmListener(this));
        }
    }
}
