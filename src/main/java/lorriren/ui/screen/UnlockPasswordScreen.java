/*
 * Four-digit unlock keypad screen: each digit tap lights the next of four indicator views and
 * appends to a buffer, and the fourth tap publishes the whole code. Codes go out on
 * passwordSubject, observed on the IO scheduler, while cancel and retrieve taps are delivered on
 * the main thread. The cancel key doubles as clear: with digits buffered it wipes them, and with
 * none it emits a cancel event. Callers react to a rejected code through showPasswordWrong, which
 * resets the input and shows the error text.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.BaseScreen;

public class UnlockPasswordScreen extends BaseScreen implements View.OnClickListener {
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
    @Bind(R.id.tv_set_password_info)
    TextView tvSetPasswordInfo;
    @Bind(R.id.tv_password_cancel)
    TextView tvPasswordCancel;
    @Bind(R.id.tv_retrieve_password)
    TextView tvPasswordRetrieve;

    /**
     * The subjects are private, so events leave only through the getters below with their chosen
     * schedulers.
     */
    private rx.subjects.PublishSubject<String> passwordSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<Void> cancelSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<Void> retrieveSubject = rx.subjects.PublishSubject.create();

    /**
     * Counts the digits of the code in progress, 0 to 3; it wraps back to 0 on the fourth digit.
     */
    private int inputLength = 0;
    /**
     * Holds the digits typed so far; the capacity of 4 matches the code length.
     */
    private StringBuilder passwordBuilder = new StringBuilder(4);
    private Activity activity;

    public UnlockPasswordScreen(Activity activity) {
        this.activity = activity;
        // Binds against the activity's decor view, so the window must already hold the keypad
        // layout; a missing view fails binding before any listener is set.
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        // This screen is the single click listener for all twelve keys, and onClick sorts them by
        // id.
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
        tvPasswordRetrieve.setOnClickListener(this);
    }

    /**
     * Codes arrive on an IO thread, so a subscriber that updates views, for example by calling
     * showPasswordWrong, has to switch back to the main thread first.
     */
    public rx.Observable<String> getPasswordEvents() {
        return passwordSubject
                .observeOn(rx.schedulers.Schedulers.io());
    }

    public rx.Observable<Void> getCancelEvents() {
        return cancelSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<Void> getRetrieveEvents() {
        return retrieveSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Any view other than the twelve keys it was attached to throws, so this listener must not be
     * set on other views.
     */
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
            case R.id.tv_password_0: {
                // The digit comes from the tapped key's text, not from its id.
                onDigitInput((TextView) v);
                break;
            }
            case R.id.tv_password_cancel: {
                onCancelPressed();
                break;
            }
            case R.id.tv_retrieve_password: {
                retrieveSubject.onNext((Void) null);
                break;
            }
            default: {
                throw new IllegalArgumentException("unknown view");
            }
        }
    }

    private void onDigitInput(TextView view) {
        // Example: tapping 1, 2, 3, 4 lights indicators one to four; on the fourth tap inputLength
        // returns to 0 and "1234" is emitted.
        if (inputLength == 0) {
            vwPassword1.setSelected(true);
            inputLength++;
            passwordBuilder.append(view.getText());
        } else if (inputLength == 1) {
            vwPassword2.setSelected(true);
            inputLength++;
            passwordBuilder.append(view.getText());
        } else if (inputLength == 2) {
            vwPassword3.setSelected(true);
            inputLength++;
            passwordBuilder.append(view.getText());
        } else {
            // This branch handles inputLength 3, the fourth digit.
            vwPassword4.setSelected(true);
            inputLength = 0;
            passwordBuilder.append(view.getText());
            // After emitting, the buffer and the four lit indicators stay as they are; only
            // resetPasswordInput, through showPasswordWrong or a cancel tap, clears them.
            passwordSubject.onNext(passwordBuilder.toString());
        }
        // Any digit turns the cancel key into clear, matching onCancelPressed, which clears while
        // the buffer is non-empty.
        tvPasswordCancel.setText(R.string.clear);
    }

    private void onCancelPressed() {
        // The buffer length decides, not inputLength: after a fourth digit inputLength is 0 but
        // the buffer still holds the code, so the tap clears rather than cancels.
        if (passwordBuilder.length() > 0) {
            resetPasswordInput();
            tvPasswordCancel.setText(R.string.cancel);
        } else {
            cancelSubject.onNext((Void) null);
        }
    }

    /**
     * Updates views, so it must run on the main thread; the cancel label is restored because the
     * buffer is empty afterwards.
     */
    public void showPasswordWrong() {
        resetPasswordInput();
        tvSetPasswordInfo.setText(R.string.password_wrong);
        tvPasswordCancel.setText(R.string.cancel);
    }

    /**
     * Resets the indicators, the counter and the buffer together so the three stay in step.
     */
    private void resetPasswordInput() {
        vwPassword1.setSelected(false);
        vwPassword2.setSelected(false);
        vwPassword3.setSelected(false);
        vwPassword4.setSelected(false);
        inputLength = 0;
        passwordBuilder.setLength(0);
    }
}
