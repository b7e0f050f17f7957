package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class ShowMessageAction implements h_2 {
    final Context context;
    final String message;

    ShowMessageAction(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void call(Object o) {
        showMessageDialog((c.p) o);
    }

    /**
     * Only the ok button is set. The callback given is PeopleConfirmCallback, which declares no
     * button overrides of its own.
     */
    public void showMessageDialog(c.p<? super Void> subscriber) {
        new MaterialDialog.Builder(context)
                .b(message)
                .d(R.string.ok)
                .a(new PeopleConfirmCallback(this, subscriber))
                .b().show();
    }
}
