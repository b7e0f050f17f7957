/*
 * Shows a delete-stream confirmation dialog when subscribed and hands the subscriber to
 * DeleteStreamCallback. That callback emits true on the positive button; the negative button emits
 * nothing and does not complete the subscriber.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class DeleteStreamAction implements OnSubscribe<Boolean> {
  final Context context;

  DeleteStreamAction(Context context) {
    this.context = context;
  }

  @Override
  public void call(Subscriber<? super Boolean> booleanSubscriber) {
    showDeleteStreamDialog(booleanSubscriber);
  }

  public void showDeleteStreamDialog(final Subscriber<? super Boolean> subscriber) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context).content(R.string.delete_stream_prompt).positiveText(R.string.delete_stream).negativeText(R.string.cancel).callback(new DeleteStreamCallback(this, subscriber));
    // show() builds and displays the dialog in one call, so subscription has to happen on a thread
    // that is allowed to show UI.
    builder.show();
  }
}
