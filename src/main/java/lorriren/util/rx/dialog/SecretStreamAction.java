package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class SecretStreamAction implements h_2 {

    final Context context;

    SecretStreamAction(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void call(Object t) {
        showSecretStream((c.p) t);
    }

    /**
     * The answer reaches the subscriber through SecretStreamCallback: false from its c, true from
     * its b.
     */
    public void showSecretStream(c.p<? super Boolean> subscriber) {
        new MaterialDialog.Builder(this.context).a(R.string.secret_stream_title).b(R.string.secret_stream_content)
            .e(R.string.cancel).d(R.string.encrypted).a(new SecretStreamCallback(this, subscriber))
            .b().show();
    }
}
