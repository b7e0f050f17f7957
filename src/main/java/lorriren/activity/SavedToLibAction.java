/*
 * Runs once media has been saved to the library. It shows a long toast with the saved_to_lib
 * string and takes the preview screen out of edit mode. The Void payload is never read.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.ui.screen.LikedMediasPreviewScreen;
import solid.e.ToastUtils;

class SavedToLibAction implements rx.functions.Action1 {
    final LikedMediasPreviewActivity activity;

    SavedToLibAction(LikedMediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onMediaSaved((Void)o);
    }

    public void onMediaSaved(Void v) {
        ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.saved_to_lib));
        this.activity.screen.exitEditMode();
    }
}
