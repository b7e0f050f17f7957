/*
 * Shows an ok/cancel logout prompt on each subscription. The subscriber goes to
 * LogoutConfirmCallback, which turns the pressed button into a Boolean.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class LogoutConfirmAction implements OnSubscribe {

    final Context context;

    LogoutConfirmAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object o) {
        // The cast is raw, so the Boolean element type holds only because LogoutConfirmCallback
        // emits true or false.
        showLogoutDialog((rx.Subscriber) o);
    }

    /**
     * This dialog answers both ways: b() emits true and c() emits false, each followed by onCompleted().
     */
    public void showLogoutDialog(rx.Subscriber<? super Boolean> subscriber) {
        // No title is set, and logout_confirm is shown as the whole content.
        new MaterialDialog.Builder(context)
                .content(R.string.logout_confirm)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .callback(new LogoutConfirmCallback(this, subscriber))
                .build()
                .show();
    }
}
