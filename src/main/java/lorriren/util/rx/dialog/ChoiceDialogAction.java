/*
 * Shows a dialog with only content text and caller-supplied button labels, acting as the subscribe
 * step of an RxJava Observable of Boolean. ChoiceDialogCallback passes the result to the
 * subscriber.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;

final class ChoiceDialogAction implements OnSubscribe {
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
        showChoiceDialog((rx.Subscriber) t);
    }

    public void showChoiceDialog(final rx.Subscriber<? super Boolean> subscriber) {
        MaterialDialog dialog =
            new MaterialDialog.Builder(this.context).content(this.title).negativeText(this.positiveBtnText)
                .positiveText(this.negativeBtnText).callback(new ChoiceDialogCallback(this, subscriber)).build();
        // The dialog cannot be cancelled, so a back press or an outside tap cannot close it
        // without a button press. Such a close would leave the subscriber with no value and no
        // completion.
        dialog.setCancelable(false);
        dialog.show();
    }
}
