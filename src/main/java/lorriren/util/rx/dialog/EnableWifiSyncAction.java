/*
 * Prompts the user to enable sync over Wi‑Fi. Each subscription builds and shows a titled dialog,
 * and EnableWifiSyncCallback emits true and completes when the confirm button is pressed.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class EnableWifiSyncAction implements OnSubscribe<Boolean> {
  final Context context;

  EnableWifiSyncAction(Context context) {
    this.context = context;
  }

  @Override
  public void call(Subscriber<? super Boolean> booleanSubscriber) {
    showEnableWifiSyncDialog(booleanSubscriber);
  }

  public void showEnableWifiSyncDialog(final Subscriber<? super Boolean> subscriber) {
    // This dialog does not set cancelable(false), and its callback handles only the positive
    // button, so cancelling produces no emission.
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context).title(R.string.turn_on_sync_wifi_title).content(R.string.turn_on_sync_wifi_content).positiveText(R.string.ok_enable_sync).negativeText(R.string.cancel).callback(new EnableWifiSyncCallback(this, subscriber));
    builder.show();
  }
}
