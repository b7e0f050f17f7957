/*
 * Provides a four-digit keypad on the activity's window: the ten digit keys and the cancel key all
 * route through one onClick. onDigitInput appends each key's text, lights the next of four
 * indicators, and on the fourth digit emits the buffer through passwordSubject and wraps the count
 * back to 0. The owner subscribes via getPasswordObservable and getCancelObservable. It then calls
 * playSlideOutAnimation to ask for a new password, or onPasswordMismatch to restart with an error
 * prompt. resetInput is the only place that clears the indicators, the buffer and the cancel label
 * together.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.BaseScreen;

public class SetPasswordScreen extends BaseScreen implements View.OnClickListener {
    @Bind(R.id.tv_set_password_info)
    TextView tvSetPasswordInfo;
    @Bind(R.id.ll_password_info_container)
    LinearLayout llPasswordInfoContainer;
    @Bind(R.id.vw_password_1)
    View vwPassword1;
    @Bind(R.id.vw_password_2)
    View vwPassword2;
    @Bind(R.id.vw_password_3)
    View vwPassword3;
    @Bind(R.id.vw_password_4)
    View vwPassword4;
    @Bind(R.id.tv_password_1)
    TextView tvPassword1;
    @Bind(R.id.tv_password_2)
    TextView tvPassword2;
    @Bind(R.id.tv_password_3)
    TextView tvPassword3;
    @Bind(R.id.tv_password_4)
    TextView tvPassword4;
    @Bind(R.id.tv_password_5)
    TextView tvPassword5;
    @Bind(R.id.tv_password_6)
    TextView tvPassword6;
    @Bind(R.id.tv_password_7)
    TextView tvPassword7;
    @Bind(R.id.tv_password_8)
    TextView tvPassword8;
    @Bind(R.id.tv_password_9)
    TextView tvPassword9;
    @Bind(R.id.tv_password_0)
    TextView tvPassword0;
    @Bind(R.id.tv_password_cancel)
    TextView tvPasswordCancel;

    private rx.subjects.PublishSubject<String> passwordSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<Void> cancelSubject = rx.subjects.PublishSubject.create();
    /**
     * Counts digits in the current round, 0 to 3, and goes back to 0 right after the fourth.
     */
    private int digitCount = 0;
    /**
     * Only setLength(0) in resetInput empties this buffer; emitting the fourth digit leaves it as
     * it is.
     */
    private StringBuilder inputPassword = new StringBuilder(4);
    Activity activity;

    public SetPasswordScreen(Activity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        tvPassword1.setOnClickListener(this);
        tvPassword2.setOnClickListener(this);
        tvPassword3.setOnClickListener(this);
        tvPassword4.setOnClickListener(this);
        tvPassword5.setOnClickListener(this);
        tvPassword6.setOnClickListener(this);
        tvPassword7.setOnClickListener(this);
        tvPassword8.setOnClickListener(this);
        tvPassword9.setOnClickListener(this);
        tvPassword0.setOnClickListener(this);
        tvPasswordCancel.setOnClickListener(this);
    }

    public rx.Observable<String> getPasswordObservable() {
        // Subscribers receive values on the Android main thread, so they can touch views directly.
        return passwordSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<Void> getCancelObservable() {
        return cancelSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_password_1:
            case R.id.tv_password_2:
            case R.id.tv_password_3:
            case R.id.tv_password_4:
            case R.id.tv_password_5:
            case R.id.tv_password_6:
            case R.id.tv_password_7:
            case R.id.tv_password_8:
            case R.id.tv_password_9:
            case R.id.tv_password_0:
                onDigitInput((TextView) v);
                break;
            case R.id.tv_password_cancel:
                onCancelClick();
                break;
            default:
                // Only the eleven keys registered in the constructor use this listener, so any
                // other id is a setup error.
                throw new IllegalArgumentException("unknown view");
        }
    }

    private void onDigitInput(TextView tvPassword) {
        // For example, pressing 7, 3, 0 and 5 selects indicators 1 to 4 in turn and then emits
        // "7305".
        if (digitCount == 0) {
            vwPassword1.setSelected(true);
            digitCount++;
            inputPassword.append(tvPassword.getText());
        } else if (digitCount == 1) {
            vwPassword2.setSelected(true);
            digitCount++;
            inputPassword.append(tvPassword.getText());
        } else if (digitCount == 2) {
            vwPassword3.setSelected(true);
            digitCount++;
            inputPassword.append(tvPassword.getText());
        } else {
            vwPassword4.setSelected(true);
            digitCount = 0;
            inputPassword.append(tvPassword.getText());
            passwordSubject.onNext(inputPassword.toString());
        }
        // After any digit, the cancel key reads clear, matching onCancelClick's behaviour of
        // clearing when input exists.
        tvPasswordCancel.setText(R.string.clear);
    }

    private void onCancelClick() {
        // With digits entered, the key clears them; with none, it emits cancelSubject. For
        // example, after "12" a first press clears, and a second press emits cancel.
        if(inputPassword.length() > 0){
            resetInput();
        }else{
            cancelSubject.onNext(null);
        }
    }

    /**
     * The reset and the new prompt are applied only when the slide animation ends, so the lit
     * indicators stay visible while the container slides out.
     */
    public void playSlideOutAnimation() {
        Animation animSlideToLeft = AnimationUtils.loadAnimation(activity, R.anim.password_slide_out_to_left);
        animSlideToLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                resetInput();
                tvSetPasswordInfo.setText(R.string.input_new_password);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        llPasswordInfoContainer.startAnimation(animSlideToLeft);
    }

    public void onPasswordMismatch() {
        resetInput();
        tvSetPasswordInfo.setText(R.string.password_not_match);
    }
    /**
     * Also sets the cancel key back to its cancel label, so the next press on an empty buffer
     * emits cancelSubject.
     */
    final void resetInput() {
        vwPassword1.setSelected(false);
        vwPassword2.setSelected(false);
        vwPassword3.setSelected(false);
        vwPassword4.setSelected(false);
        digitCount = 0;
        inputPassword.setLength(0);
        tvPasswordCancel.setText(R.string.cancel);
    }
}
