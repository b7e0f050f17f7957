/*
 * Shows a cancel/confirm dialog with content text only, acting as the subscribe step of an RxJava
 * Observable of Boolean. TrafficWarningCallback emits true or false and then completes.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class TrafficWarningAction implements OnSubscribe {

    final Context context;

    TrafficWarningAction(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void call(Object t) {
        showTrafficWarning((rx.Subscriber) t);
    }

    public void showTrafficWarning(rx.Subscriber<? super Boolean> subscriber) {
        // No title is set, so the content text alone states the question.
        new MaterialDialog.Builder(this.context).content(R.string.traffic_description).negativeText(R.string.cancel).positiveText(
            R.string.download_now).callback(new TrafficWarningCallback(this, subscriber)).build().show();
    }
}
