/*
 * Shows the password-reset step. On attach it creates a ChangePasswordPresenter, starts a
 * one-second ticker, shows the presenter's phone number and wires the back, submit and resend
 * buttons. updateResendState turns the presenter's remaining seconds into the resend button's
 * enabled state and label, and the ticker's subscriber is built with this view. Both rely on the
 * presenter, which exists only after an attach outside edit mode.
 */
package lorriren.ui.stage.auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.stage.auth.account.ChangePasswordPresenter;

import java.util.concurrent.TimeUnit;

public final class ResetPasswordSceneView extends AbsActionSceneView {

  @Bind(R.id.back_btn) View backBtn;
  @Bind(R.id.btn) View btn;
  @Bind(R.id.code_edit) EditText codeEdit;
  @Bind(R.id.password_edit) EditText passwordEdit;
  @Bind(R.id.mobile) TextView mobileText;
  @Bind(R.id.resend_btn) TextView resendBtn;

  ChangePasswordPresenter presenter;

  public ResetPasswordSceneView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (isInEditMode()) {
      return;
    }
    presenter = new ChangePasswordPresenter(getContext());
    // The ticker starts before the listeners are set. Its first tick is posted to the main thread,
    // so it runs only after this method has returned and all fields are set.
    startCountdown();
    backBtn.setOnClickListener(new ResetPasswordBackClickListener(this));
    mobileText.setText(presenter.getPhone());
    btn.setOnClickListener(new ResetPasswordSubmitClickListener(this));
    resendBtn.setOnClickListener(new ResetPasswordResendClickListener(this));
  }

  /**
   * @return true if can resend
   */
  final boolean updateResendState() {
    // With 15 seconds left the button is disabled, shows resend_code_remain with 15 and the method
    // returns false. At 0 or below it is enabled, shows resend_code and returns true.
    int time = presenter.getRemainingSeconds();
    if (time > 0) {
      resendBtn.setEnabled(false);
      resendBtn.setText(getContext().getString(R.string.resend_code_remain, time));
      return false;
    }
    resendBtn.setEnabled(true);
    resendBtn.setText(getContext().getString(R.string.resend_code, time));
    return true;
  }

  final void startCountdown() {
    // Ticks start at once and repeat every second on the main thread, and addSubscription hands
    // the subscription to the base class.
    addSubscription(rx.Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ResetPasswordTimerSubscriber(this)));
  }
}
