package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The title and both button texts are plain strings from the caller, not resource ids.
 */
final class ChoiceDialogAction implements h_2 {
    final Context context;
    final String title;
    final String positiveBtnText;
    final String negativeBtnText;

    ChoiceDialogAction(Context context, String title, String positiveBtnText,
        String negativeBtnText) {
        super();
        this.context = context;
        this.title = title;
        this.positiveBtnText = positiveBtnText;
        this.negativeBtnText = negativeBtnText;
    }

    @Override
    public void call(Object t) {
        showChoiceDialog((c.p) t);
    }

    public void showChoiceDialog(final c.p<? super Boolean> subscriber) {
        MaterialDialog dialog =
            new MaterialDialog.Builder(this.context).b(this.title).d(this.positiveBtnText)
                .c(this.negativeBtnText).a(new ChoiceDialogCallback(this, subscriber)).b();
        // With cancelling turned off, the back key and touches outside do not close the dialog.
        // The outcome can then only come from the callback's b or c.
        dialog.setCancelable(false);
        dialog.show();
    }
}
