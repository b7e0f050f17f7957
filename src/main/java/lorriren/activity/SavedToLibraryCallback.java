/*
 * After a save to the library, shows the saved_to_lib toast with the activity as Context and then
 * cancels the stream screen's selection. The Void value is ignored.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.ui.screen.StreamScreen;
import solid.e.ToastUtils;

class SavedToLibraryCallback implements rx.functions.Action1<Void> {
    private final StreamActivity activity;

    SavedToLibraryCallback(StreamActivity activity) {
        this.activity = activity;
    }

    public void onSavedToLibrary(Void v) {
        ToastUtils.showToast(activity, activity.getString(R.string.saved_to_lib));
        activity.screen.cancelSelect();
    }

    @Override
    public void call(Void avoid) {
        onSavedToLibrary(avoid);
    }
}
