/*
 * Asks the user to confirm leaving a stream. Subscribing shows a dialog whose ExitStreamCallback
 * emits true and completes when the user confirms.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class ExitStreamAction implements OnSubscribe<Boolean> {
  final Context context;

  ExitStreamAction(Context context) {
    this.context = context;
  }

  @Override
  public void call(Subscriber<? super Boolean> booleanSubscriber) {
    showExitStreamDialog(booleanSubscriber);
  }

  public void showExitStreamDialog(final Subscriber<? super Boolean> subscriber) {
    // No title is set, so only the prompt text and two buttons appear. Cancelling emits nothing
    // because ExitStreamCallback handles only the positive button.
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context).content(R.string.exit_stream_prompt).positiveText(R.string.exit_stream).negativeText(R.string.cancel).callback(new ExitStreamCallback(this, subscriber));
    builder.show();
  }
}
