package lorriren.util.rx.dialog;

import android.app.Activity;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class InviteAction implements h_2 {

    final Activity activity;

    InviteAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object t) {
        showInvite((c.p) t);
    }

    /**
     * Two separate callbacks share the subscriber. InvitePositiveCallback passes true and
     * InviteCancelCallback passes false, and each then calls f_.
     */
    public void showInvite(c.p<? super Boolean> subscriber) {
        new MaterialDialog.Builder(this.activity)
            .b("\u8981\u7ed9\u5df2\u9009\u62e9\u7684\u8054\u7cfb\u4eba\u53d1\u9001\u76f8\u518c\u9080\u8bf7\u4e48")
            .d(R.string.send)
            .e(R.string.cancel).a(new InvitePositiveCallback(this, subscriber)).b(
            new InviteCancelCallback(this, subscriber)).b().show();
    }
}
