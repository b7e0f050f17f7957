package lorriren.util.rx.dialog;

import android.content.Context;

import c.OnSubscribe;
import c.Subscriber;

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

  /**
   * Only shows the dialog; any value reaches the subscriber later through EnableWifiSyncCallback,
   * not from this method.
   */
  public void showEnableWifiSyncDialog(final Subscriber<? super Boolean> subscriber) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context).a(R.string.turn_on_sync_wifi_title).b(R.string.turn_on_sync_wifi_content).d(R.string.ok_enable_sync).e(R.string.cancel).callback(new EnableWifiSyncCallback(this, subscriber));
    builder.c();
  }
}
