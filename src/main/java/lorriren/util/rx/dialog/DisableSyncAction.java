/*
 * Asks the user to confirm turning off sync. On subscription it shows a dialog whose
 * DisableSyncCallback emits true for the confirm button and false for cancel, then completes.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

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

  public void showDisableSyncDialog(final Subscriber<? super Boolean> subscriber) {
    // cancelable(false) blocks back-press and outside-tap dismissal, so the dialog closes through
    // one of the two buttons and the result comes from the callback.
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context).content(R.string.disable_sync_prompt).positiveText(R.string.ok_disable_sync).negativeText(R.string.cancel).cancelable(false).callback(new DisableSyncCallback(this, subscriber));
    builder.show();
  }
}
