/*
 * Click handler that calls onBackPressed on the activity given at construction, so the click
 * follows that activity's normal back handling.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class SecretMediaBackListener implements View.OnClickListener {

    final Activity activity;
    final SecretMediaScreen source;

    SecretMediaBackListener(SecretMediaScreen secretMediaScreen, Activity activity) {
        this.source = secretMediaScreen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
