package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class TrafficWarningAction implements h_2 {

    final Context context;

    TrafficWarningAction(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void call(Object t) {
        showTrafficWarning((c.p) t);
    }

    public void showTrafficWarning(c.p<? super Boolean> subscriber) {
        // The answer reaches the subscriber as true from TrafficWarningCallback.b or false from
        // its c.
        new MaterialDialog.Builder(this.context).b(R.string.traffic_description).e(R.string.cancel).d(
            R.string.download_now).a(new TrafficWarningCallback(this, subscriber)).b().show();
    }
}
