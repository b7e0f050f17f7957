/*
 * Password screen for the app lock, run in one of three modes read from the type extra.
 * passwordHandler holds a different UnlockOptionHandler for each mode. onCreate builds a
 * PasswordChecker presenter and an UnlockPasswordScreen, then subscribes four callbacks: the
 * checker's result, typed passwords, cancel events and retrieve events. verifyPassword shows a
 * choice dialog and delivers its answer on the main thread, and closeUi finishes every tracked
 * activity.
 */
package lorriren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.ActivityTracker;
import lorriren.app.ClosableActivity;
import lorriren.model.SessionState;
import lorriren.ui.PresenterActivity;
import lorriren.ui.presenter.PasswordChecker;
import lorriren.ui.screen.UnlockPasswordScreen;
import lorriren.util.rx.dialog.RxDialogs;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UnlockPasswordActivity extends PresenterActivity<PasswordChecker, UnlockPasswordScreen>
        implements ClosableActivity {

    /**
     * Holds 0, 1 or any other value. It is read again in onNewIntent, so a relaunch with a new
     * type switches the handler.
     */
    private int mode;
    UnlockOptionHandler passwordHandler;
    SessionState sessionState;
    Vibrator vibrator;
    int failedAttempts = 0;

    @Override
    public void onBackPressed() {
        // In mode 2, back closes all tracked activities instead of only this one.
        if (mode == 2) {
            closeUi();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_password);

        readMode(getIntent());
        sessionState = (SessionState) App.getInstance().getBean("session_state");
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        presenter = new PasswordChecker();
        screen = new UnlockPasswordScreen(this);

        // The presenter and screen must exist before these subscriptions are made.
        this.<Boolean>subscribe(presenter.observeResult(), createVerifyCallback());
        this.<String>subscribe(screen.getPasswordEvents(), createPasswordCallback());
        this.<Void>subscribe(screen.getCancelEvents(), createLockCallback());
        this.<Void>subscribe(screen.getRetrieveEvents(), createUnlockCallback());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readMode(intent);
    }

    private void readMode(Intent intent) {
        mode = intent.getIntExtra("type", 0);
        // A missing extra gives 0. Any value other than 0 or 1 falls to the last branch, so type 5
        // gets UnlockForgotAction just as type 2 does.
        if (mode == 0) {
            passwordHandler = new ResetLockFinishAction(this, this);
        } else if (mode == 1) {
            passwordHandler = new ResetLockRelockAction(this, this);
        } else {
            passwordHandler = new UnlockForgotAction(this, this);
        }
    }

    private Action1<String> createPasswordCallback() {
        return new PasswordInputCallback(this);
    }

    private Action1<Void> createLockCallback() {
        return new UnlockPasswordClearCallback(this);
    }

    private Action1<Void> createUnlockCallback() {
        return new UnlockPasswordResetCallback(this);
    }

    private Action1<Boolean> createVerifyCallback() {
        return new PasswordVerifyCallback(this);
    }

    /**
     * observeOn moves the dialog's answer to the main thread before checker runs, so the checker
     * can touch views.
     */
    final void verifyPassword(String prompt, String content, String errorHint, Action1<Boolean> checker) {
        RxDialogs.choose(this, prompt, content, errorHint)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checker);
    }

    final void closeUi() {
        ActivityTracker tracker = (ActivityTracker) App.getInstance().findBean("ui_spirit");
        // findBean can return null; when the tracker bean is absent, nothing is finished.
        if (tracker != null) {
            tracker.finishAll();
        }
    }
}
