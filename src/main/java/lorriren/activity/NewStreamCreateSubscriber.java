/*
 * Handles the result of creating a stream. Any result code other than 1 finishes the activity at
 * once. With code 1 the returned data is used as the id of the stream to load; a failed load
 * finishes the activity and a completed one refreshes it.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import lorriren.util.rx.dialog.LoggingSubscriber;
import lorriren.util.rx.dialog.ProgressSubscriber;
import lorriren.util.rx.dialog.StreamResult;

class NewStreamCreateSubscriber extends LoggingSubscriber<StreamResult> {
    final NewStreamActivity activity;
    final Context context;

    NewStreamCreateSubscriber(NewStreamActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onNext(StreamResult res) {
        if (res.code != 1) {
            activity.finish();
            return;
        }

        final ProgressDialog dialog = new ProgressDialog(context);
        // The load runs on the io scheduler, and its callbacks run on the main thread, where the
        // follow-up actions touch the activity. The cast throws ClassCastException if data is not
        // a String.
        activity.presenter.loadStream((String) res.data)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(context, dialog)
                        .setErrorMessage(R.string.create_fail)
                        .setErrorAction(new NewStreamCreateFailAction(this))
                        .setCompleteAction(new NewStreamCreateNextAction(this)));
    }
}
