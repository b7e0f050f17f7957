/*
 * Tells the user an account already exists and offers to log in. Subscribing shows a titled dialog
 * with login and cancel buttons, and UserExistCallback emits true for login or false for cancel,
 * then completes.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class UserExistAction implements OnSubscribe<Boolean> {
  final Context context;

  UserExistAction(Context context) {
    this.context = context;
  }

  @Override
  public void call(Subscriber<? super Boolean> booleanSubscriber) {
    showUserExistDialog(booleanSubscriber);
  }

  public void showUserExistDialog(final Subscriber<? super Boolean> subscriber) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context).title(R.string.user_exist).positiveText(R.string.login).negativeText(R.string.cancel).callback(new UserExistCallback(this, subscriber));
    builder.build().show();
  }
}
