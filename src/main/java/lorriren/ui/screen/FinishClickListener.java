/*
 * Click handler that closes the hosting activity by calling finish on it directly, rather than
 * going through onBackPressed as the back listeners here do.
 */
package lorriren.ui.screen;

import android.view.View;

import lorriren.ui.BaseGlideActivity;

class FinishClickListener implements View.OnClickListener {
    final LikedMediasScreen screen;
    final BaseGlideActivity activity;

    FinishClickListener(LikedMediasScreen screen, BaseGlideActivity baseGlideActivity) {
        this.screen = screen;
        activity = baseGlideActivity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
