/*
 * Asks whether to upload over the mobile network. Subscribing shows a non-cancelable dialog with
 * upload-now and upload-later buttons, and MobileUploadCallback turns the choice into true or
 * false followed by completion.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class MobileUploadAction implements OnSubscribe<Boolean> {
  final Context context;

  MobileUploadAction(Context context) {
    this.context = context;
  }

  @Override
  public void call(Subscriber<? super Boolean> booleanSubscriber) {
    showMobileUploadDialog(booleanSubscriber);
  }

  public void showMobileUploadDialog(final Subscriber<? super Boolean> subscriber) {
    // cancelable(false) means the dialog can only be closed with one of its two buttons.
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context).content(R.string.enable_upload_in_mobile_network).positiveText(R.string.btn_upload_now).negativeText(R.string.btn_upload_later).cancelable(false).callback(new MobileUploadCallback(this, subscriber));
    builder.show();
  }
}
