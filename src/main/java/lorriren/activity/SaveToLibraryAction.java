/*
 * Reacts to a finished save of the preview: shows a long toast saying the item was saved to the
 * library, then leaves edit mode; the emitted Void value is not read.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.ui.screen.StreamPreviewScreen;
import solid.e.ToastUtils;

class SaveToLibraryAction implements rx.functions.Action1 {
    final StreamPreviewActivity activity;

    SaveToLibraryAction(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onPreviewSaved((Void) o);
    }

    public void onPreviewSaved(Void result) {
        ToastUtils.showLongToast(activity, activity.getString(R.string.saved_to_lib));
        activity.screen.exitEditMode();
    }
}
