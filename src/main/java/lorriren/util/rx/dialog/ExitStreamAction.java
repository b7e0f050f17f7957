package lorriren.util.rx.dialog;

import android.content.Context;

import c.OnSubscribe;
import c.Subscriber;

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

  /**
   * Uses R.string.exit_stream as a button label; ExitStreamCallback supplies the subscriber's
   * value later, not this method.
   */
  public void showExitStreamDialog(final Subscriber<? super Boolean> subscriber) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context).b(R.string.exit_stream_prompt).d(R.string.exit_stream).e(R.string.cancel).callback(new ExitStreamCallback(this, subscriber));
    builder.c();
  }
}
