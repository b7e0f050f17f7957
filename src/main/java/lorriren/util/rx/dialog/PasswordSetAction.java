/*
 * Shows a titled two-button dialog acting as the subscribe step of an RxJava Observable of
 * Boolean. Every subscription builds and shows a new dialog, so subscribing twice shows it twice.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class PasswordSetAction implements OnSubscribe {

    final Context context;

    PasswordSetAction(Context context) {
        this.context = context;
    }

    /**
     * The raw OnSubscribe receives the subscriber as an Object and casts it before the dialog is
     * built.
     */
    @Override
    public void call(Object t) {
        showPasswordSet((rx.Subscriber) t);
    }

    public void showPasswordSet(rx.Subscriber<? super Boolean> subscriber) {
        // The subscriber receives true from PasswordSetCallback.b and false from its c, each
        // followed by onCompleted.
        new MaterialDialog.Builder(this.context).title(R.string.password_set_title).content(R.string.password_set_description)
            .positiveText(R.string.password_action_now).negativeText(R.string.password_action_later).callback(
            new PasswordSetCallback(this, subscriber)).build().show();
    }
}
