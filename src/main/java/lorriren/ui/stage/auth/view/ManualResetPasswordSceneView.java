/*
 * Screen for resetting a password with an SMS code. The presenter is made in the constructor,
 * before inflation. onFinishInflate binds the views and wires the back, OK and resend clicks, and
 * each attach outside edit mode requests a code behind the progress view. Every request runs on
 * the io scheduler, is delivered on the main thread and is registered with addSubscription.
 * updateResendButton and startCountdown drive the resend button from the presenter's remaining
 * seconds.
 */
package lorriren.ui.stage.auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import lorriren.ui.stage.auth.account.ResetPasswordPresenter;

import java.util.concurrent.TimeUnit;

public class ManualResetPasswordSceneView extends AbsActionSceneView {

    ResetPasswordPresenter presenter;

    @Bind(R.id.btn_back) ImageView btnBack;
    @Bind(R.id.btn_ok) Button btnOk;
    @Bind(R.id.code_edit) EditText codeEdit;
    @Bind(R.id.password_edit) EditText passwordEdit;
    @Bind(R.id.mobile) TextView mobileText;
    @Bind(R.id.resend_btn) TextView resendBtn;

    public ManualResetPasswordSceneView(Context ctx, AttributeSet attr) {
        super(ctx, attr);
        // The presenter is built during construction, so it exists even in edit mode. In edit mode
        // only the code request is skipped.
        initPresenter();
    }

    public ManualResetPasswordSceneView(Context ctx) {
        super(ctx);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ResetPasswordPresenter(getContext());
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Listeners are set once per inflation, not per attach. They are ready as soon as binding
        // completes.
        btnBack.setOnClickListener(new ManualResetPasswordBackClick(this));
        btnOk.setOnClickListener(new ManualResetPasswordSubmitClick(this));
        resendBtn.setOnClickListener(new ManualResetPasswordResendClick(this));
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        // Each attach sends a new code request, so re-attaching the view asks for another code.
        loadResetInfo();
    }

    private void loadResetInfo() {
        // The progress view shows before the request. ManualResetPasswordResendSubscriber receives
        // the result.
        showProgress();
        addSubscription(presenter.sendResetPasswordCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ManualResetPasswordResendSubscriber(this)));
    }

    /**
     * This sends the same request as loadResetInfo but does not switch to the progress view, and a
     * different subscriber handles the result.
     */
    final void requestResetCode() {
        addSubscription(presenter.sendResetPasswordCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ManualResetPasswordSubscriber(this)));
    }

    final void submitReset(String code, String newPassword) {
        // Progress shows while the reset is in flight, so the form cannot be submitted twice.
        showProgress();
        addSubscription(presenter.resetPassword(code, newPassword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ManualResetPasswordManualSubscriber(this)));
    }

    /**
     * Returns true only when the remaining seconds are zero or less. For example, 30 disables the
     * button, shows the remaining-time text with 30 and returns false. Any value from 0 down to
     * negative enables it and returns true.
     */
    final boolean updateResendButton() {
        int remainSeconds = presenter.getRemainingSeconds();
        boolean canReset;
        if (remainSeconds > 0) {
            resendBtn.setEnabled(false);
            resendBtn.setText(getContext().getString(R.string.resend_code_remain, remainSeconds));
            canReset = false;

        } else {
            resendBtn.setEnabled(true);
            resendBtn.setText(getContext().getString(R.string.resend_code, remainSeconds));
            canReset = true;
        }
        return canReset;
    }

    final void startCountdown() {
        // The first tick fires at once and then one follows every second, delivered on the main
        // thread. The stream never completes on its own, so it runs until its subscription is
        // unsubscribed.
        addSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ManualResetPasswordCountdownSubscriber(this)));
    }
}
