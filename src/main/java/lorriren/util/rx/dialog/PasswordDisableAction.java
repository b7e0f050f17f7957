/*
 * Shows a titled ok/cancel confirmation dialog acting as the subscribe step of an RxJava
 * Observable of Boolean. The button press goes to PasswordDisableCallback together with the
 * subscriber.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class PasswordDisableAction implements OnSubscribe {

    final Context context;

    PasswordDisableAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object t) {
        showPasswordDisable((rx.Subscriber) t);
    }

    public void showPasswordDisable(rx.Subscriber<? super Boolean> subscriber) {
        // The button labels are resolved to strings through the Context, while the title and
        // content go to the builder as resource ids. The builder accepts either form.
        new MaterialDialog.Builder(this.context).title(R.string.password_disable_title).content(
            R.string.password_disable_description).positiveText(this.context.getString(R.string.ok)).negativeText(
            this.context.getString(R.string.cancel)).callback(new PasswordDisableCallback(this, subscriber)).build().show();

    }
}
