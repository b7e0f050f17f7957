/*
 * Asks for confirmation of a clean with a two-button dialog, built anew on each subscription.
 * CleanConfirmCallback emits null and completes only on the delete button.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class CleanConfirmAction implements OnSubscribe {

    final Context context;

    CleanConfirmAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showCleanDialog((rx.Subscriber) o);
    }

    public void showCleanDialog(rx.Subscriber<? super Void> subscriber) {
        // Cancel reaches an empty handler, so on that path the subscriber neither receives a value
        // nor completes.
        new MaterialDialog.Builder(context)
                .title(context.getString(R.string.clean_dialog_title))
                .content(context.getString(R.string.clean_dialog_content))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .callback(new CleanConfirmCallback(this, subscriber))
                .build()
                .show();
    }
}
