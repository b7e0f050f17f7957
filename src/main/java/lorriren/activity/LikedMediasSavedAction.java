/*
 * When the save signal arrives, shows the saved-to-library toast on the activity and resets the
 * liked screen to view mode.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.ui.screen.LikedMediasScreen;

import solid.e.ToastUtils;

class LikedMediasSavedAction implements rx.functions.Action1<Void> {
    final LikedMediasActivity activity;

    LikedMediasSavedAction(LikedMediasActivity ac) {
        activity = ac;
    }

    public void onSaveDone(Void v) {
        ToastUtils.showToast(activity, R.string.saved_to_lib);
        activity.screen.resetToView();
    }

    @Override
    public void call(Void unused) {
        onSaveDone(unused);
    }
}
