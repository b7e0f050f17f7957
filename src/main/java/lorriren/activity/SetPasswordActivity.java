package lorriren.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.ClosableActivity;
import lorriren.model.UserSettings;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.PresenterActivity;
import lorriren.ui.screen.SetPasswordScreen;

/**
 * Four-digit secret password: the code is typed twice, and a matching pair is sent to the server.
 * The result is RESULT_OK when saved, 2 when saving failed, and RESULT_CANCELED when the user left.
 */
public class SetPasswordActivity extends PresenterActivity<LorrirenApi, SetPasswordScreen>
        implements ClosableActivity {

    UserSettings appState;
    /**
     * The first entry while the confirmation is awaited; null before it.
     */
    private String firstInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        presenter = (LorrirenApi) App.getInstance().getBean("api");
        appState = (UserSettings) App.getInstance().getBean("app_state");
        screen = new SetPasswordScreen(this);

        subscribe(screen.getPasswordObservable(), new SetPasswordResultListener(this));
        subscribe(screen.getCancelObservable(), new SetPasswordCancelListener(this));
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    final void handlePasswordInput(String password) {
        if (firstInput == null) {
            firstInput = password;
            screen.playSlideOutAnimation();
        } else if (TextUtils.equals(firstInput, password)) {
            rx.Observable.create(new SetPasswordSaveOnSubscribe(this, password))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SetPasswordSavedListener(this));
        } else {
            // A mismatch starts over from the first entry.
            firstInput = null;
            screen.onPasswordMismatch();
        }
    }
}
