/*
 * Shows the verification-code step of registration. On attach it creates a RegisterPresenter,
 * shows the phone number it holds, wires the back, verify and resend buttons, and starts a
 * one-second ticker whose subscriber is built with this view. updateResendState reads the
 * presenter's remaining seconds to lock or unlock the resend button. The presenter exists only
 * after an attach outside edit mode, so updateResendState must not run before that.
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

import lorriren.ui.stage.auth.account.RegisterPresenter;

import java.util.concurrent.TimeUnit;

public final class RegisterCodeSceneView extends AbsActionSceneView {

  @Bind(R.id.back_btn) View backBtn;
  @Bind(R.id.code_edit) EditText codeEdit;
  @Bind(R.id.mobile) TextView mobileText;
  @Bind(R.id.verify_btn) View verifyBtn;
  @Bind(R.id.resend_btn) TextView resendBtn;

  RegisterPresenter presenter;

  public RegisterCodeSceneView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // In the layout editor the method stops here, so no presenter, ticker or listeners are
    // created.
    if (isInEditMode()) {
      return;
    }
    presenter = new RegisterPresenter(getContext());
    backBtn.setOnClickListener(new RegisterCodeBackClickListener(this));

    startCountdown();
    mobileText.setText(presenter.getPhone());
    verifyBtn.setOnClickListener(new RegisterCodeVerifyClickListener(this));
    resendBtn.setOnClickListener(new RegisterCodeResendClickListener(this));
  }

  /**
   * @return true if can resend
   */
  final boolean updateResendState() {
    // With 42 seconds left the button is disabled, its text is formatted with 42, and the method
    // returns false. At 0 or below the button is enabled and the method returns true.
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
    // interval(0, 1s) emits at once and then every second, and observing on the main thread lets
    // the subscriber touch views. The subscription is passed to addSubscription so the base class
    // holds it.
    addSubscription(rx.Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new RegisterCodeTimerSubscriber(this)));
  }
}
