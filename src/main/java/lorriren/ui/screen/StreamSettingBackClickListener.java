/*
 * Handles the stream settings back control by calling onBackPressed on the activity supplied at
 * construction, as the system back key would.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class StreamSettingBackClickListener implements View.OnClickListener {
    final StreamSettingScreen screen;
    final Activity activity;

    StreamSettingBackClickListener(StreamSettingScreen screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
