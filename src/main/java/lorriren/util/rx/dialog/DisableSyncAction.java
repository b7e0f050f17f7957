package lorriren.util.rx.dialog;

import android.content.Context;

import c.OnSubscribe;
import c.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class DisableSyncAction implements OnSubscribe<Boolean> {
  final Context context;

  DisableSyncAction(Context context) {
    this.context = context;
  }

  @Override
  public void call(Subscriber<? super Boolean> booleanSubscriber) {
    showDisableSyncDialog(booleanSubscriber);
  }

  /**
   * Uses the R.string.ok_disable_sync and R.string.cancel labels; DisableSyncCallback turns the
   * press into true or false later.
   */
  public void showDisableSyncDialog(final Subscriber<? super Boolean> subscriber) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context).b(R.string.disable_sync_prompt).d(R.string.ok_disable_sync).e(R.string.cancel).a(false).callback(new DisableSyncCallback(this, subscriber));
    builder.c();
  }
}
