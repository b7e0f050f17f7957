/*
 * When an app target returns an intent, wraps it as an activity result with code 0 and emits it on
 * selectSubject. It then completes that subject and dismisses the dialog.
 */
package lorriren.ui.screen;

import android.content.Intent;

import lorriren.ui.select.ActionResult;

class ShareToStreamIntentListener implements rx.functions.Action1 {
    final ShareToStreamScreen screen;


    ShareToStreamIntentListener(ShareToStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object o) {    onIntentResult((Intent)o); }

    public void onIntentResult(Intent intent) {
        this.screen.selectSubject.onNext(
                ActionResult.<Void>ofActivityResult(0, intent));
        // Completing the subject ends the selection stream, so later emissions on it are not
        // delivered.
        this.screen.selectSubject.onCompleted();
        this.screen.dialog.dismiss();
    }
}
