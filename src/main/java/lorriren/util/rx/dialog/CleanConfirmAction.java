package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class CleanConfirmAction implements h_2 {

    final Context context;

    CleanConfirmAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showCleanDialog((c.p) o);
    }

    /**
     * There is no input to check, so the dialog is always built and shown when this runs.
     */
    public void showCleanDialog(c.p<? super Void> subscriber) {
        new MaterialDialog.Builder(context)
                .a(context.getString(R.string.clean_dialog_title))
                .b(context.getString(R.string.clean_dialog_content))
                .d(R.string.delete)
                .e(R.string.cancel)
                .a(new CleanConfirmCallback(this, subscriber))
                .b()
                .show();
    }
}
