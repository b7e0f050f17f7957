package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class InitRetryAction implements h_2 {

    final Context context;

    InitRetryAction(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void call(Object t) {
        showInitRetry((c.p) t);
    }

    public void showInitRetry(c.p<? super Boolean> subscriber) {
        // The answer comes through YesNoCallback, which receives this action and the subscriber.
        new MaterialDialog.Builder(this.context).a(R.string.init_retry).d(R.string.yes)
            .e(R.string.no).a(new YesNoCallback(this, subscriber)).b().show();
    }
}
