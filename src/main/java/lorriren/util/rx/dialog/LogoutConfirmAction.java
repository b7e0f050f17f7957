package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class LogoutConfirmAction implements h_2 {

    final Context context;

    LogoutConfirmAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showLogoutDialog((c.p) o);
    }

    /**
     * This dialog answers both ways: b() emits true and c() emits false, each followed by f_().
     */
    public void showLogoutDialog(c.p<? super Boolean> subscriber) {
        new MaterialDialog.Builder(context)
                .b(R.string.logout_confirm)
                .d(R.string.ok)
                .e(R.string.cancel)
                .a(new LogoutConfirmCallback(this, subscriber))
                .b()
                .show();
    }
}
