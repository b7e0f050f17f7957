package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class PasswordDisableAction implements h_2 {

    final Context context;

    PasswordDisableAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object t) {
        showPasswordDisable((c.p) t);
    }

    public void showPasswordDisable(c.p<? super Boolean> subscriber) {
        // Here c and d receive strings already resolved through getString. The subscriber gets
        // true from PasswordDisableCallback.b and false from its c.
        new MaterialDialog.Builder(this.context).a(R.string.password_disable_title).b(
            R.string.password_disable_description).c(this.context.getString(R.string.ok)).d(
            this.context.getString(R.string.cancel)).a(new PasswordDisableCallback(this, subscriber)).b().show();

    }
}
