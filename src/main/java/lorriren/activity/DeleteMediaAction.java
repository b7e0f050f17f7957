/*
 * First step of deleting media from the preview: checks each selected item against the presenter's
 * user id, shows a toast and stops on the first mismatch, and otherwise opens the removal dialog
 * and forwards its result to DeleteConfirmAction.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.model.data.MediaItem;
import lorriren.ui.presenter.SharePresenter3;
import lorriren.util.rx.dialog.RxDialogs;
import solid.e.ToastUtils;

import java.util.Collection;

class DeleteMediaAction implements rx.functions.Action1 {
    final StreamPreviewActivity activity;

    DeleteMediaAction(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        checkDeletable((Collection<MediaItem>) o);
    }

    public void checkDeletable(Collection<MediaItem> mediaItems) {
        for (MediaItem item : mediaItems) {
            // One mismatching item blocks the whole batch; an empty collection passes straight to
            // the dialog.
            if (item.dateAdded != activity.presenter.getUserId()) {
                ToastUtils.showLongToast(activity, activity.getResources()
                        .getString(R.string.error_operate_your_own_media));
                return;
            }
        }
        RxDialogs.removePhotos(activity, mediaItems)
                .subscribe(new DeleteConfirmAction(this));
    }
}
