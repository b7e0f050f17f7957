/*
 * Shows an invite confirmation dialog on subscription and reports the answer through
 * InviteDialogCallback: true for OK, false for cancel, each followed by completion.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class InviteDialogAction implements OnSubscribe<Boolean> {
  final Context context;

  InviteDialogAction(Context context) {
    this.context = context;
  }

  @Override
  public void call(Subscriber<? super Boolean> booleanSubscriber) {
    showInviteDialog(booleanSubscriber);
  }

  public void showInviteDialog(final Subscriber<? super Boolean> subscriber) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context).title(R.string.invite).content(R.string.invite_user_content).positiveText(R.string.ok).negativeText(R.string.cancel).callback(new InviteDialogCallback(this, subscriber));
    // No cancel listener is set, so closing the dialog by back-press or outside tap reaches
    // neither button handler and ends with no emission.
    builder.build().show();
  }
}
