/*
 * Shows a send/cancel dialog acting as the subscribe step of an RxJava Observable of Boolean. Each
 * button is wired through onPositive or onNegative instead of one shared callback object.
 */
package lorriren.util.rx.dialog;

import android.app.Activity;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class InviteAction implements OnSubscribe {

    final Activity activity;

    InviteAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object t) {
        showInvite((rx.Subscriber) t);
    }

    /**
     * Two separate callbacks share the subscriber. InvitePositiveCallback passes true and
     * InviteCancelCallback passes false, and each then calls onCompleted.
     */
    public void showInvite(rx.Subscriber<? super Boolean> subscriber) {
        // The message is a hard-coded literal, not a string resource, so it is not localized the
        // way the button labels are.
        new MaterialDialog.Builder(this.activity)
            .content("\u8981\u7ed9\u5df2\u9009\u62e9\u7684\u8054\u7cfb\u4eba\u53d1\u9001\u76f8\u518c\u9080\u8bf7\u4e48")
            .positiveText(R.string.send)
            .negativeText(R.string.cancel).onPositive(new InvitePositiveCallback(this, subscriber)).onNegative(
            new InviteCancelCallback(this, subscriber)).build().show();
    }
}
