/*
 * Shows a titled cancel/confirm dialog acting as the subscribe step of an RxJava Observable of
 * Boolean. SecretStreamCallback emits the result.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class SecretStreamAction implements OnSubscribe {

    final Context context;

    SecretStreamAction(Context context) {
        super();
        this.context = context;
    }

    /**
     * Each subscription casts its raw Subscriber and shows a fresh dialog, so every subscriber
     * gets its own dialog and callback.
     */
    @Override
    public void call(Object t) {
        showSecretStream((rx.Subscriber) t);
    }

    public void showSecretStream(rx.Subscriber<? super Boolean> subscriber) {
        new MaterialDialog.Builder(this.context).title(R.string.secret_stream_title).content(R.string.secret_stream_content)
            .negativeText(R.string.cancel).positiveText(R.string.encrypted).callback(new SecretStreamCallback(this, subscriber))
            .build().show();
    }
}
