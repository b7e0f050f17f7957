/*
 * Shows a yes/no dialog with a title only, acting as the subscribe step of an RxJava Observable of
 * Boolean. Each button press goes to YesNoCallback together with the subscriber.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class InitRetryAction implements OnSubscribe {

    final Context context;

    InitRetryAction(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void call(Object t) {
        showInitRetry((rx.Subscriber) t);
    }

    public void showInitRetry(rx.Subscriber<? super Boolean> subscriber) {
        // No content text is set, so the title alone carries the question.
        new MaterialDialog.Builder(this.context).title(R.string.init_retry).positiveText(R.string.yes)
            .negativeText(R.string.no).callback(new YesNoCallback(this, subscriber)).build().show();
    }
}
