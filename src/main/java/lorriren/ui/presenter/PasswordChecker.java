/*
 * Checks a typed password against the digest in the stored profile and publishes the boolean
 * result on a PublishSubject. A PublishSubject does not replay earlier values, so observeResult
 * must be subscribed before checkPassword is called or the result is lost.
 */
package lorriren.ui.presenter;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.model.data.AccountQuota;

import solid.util.Crypto;

public class PasswordChecker {
    private UserSettings appState;
    private rx.subjects.PublishSubject<Boolean> resultSubject = rx.subjects.PublishSubject.create();

    public PasswordChecker() {
        appState = (UserSettings) App.getInstance().getBean("app_state");
    }

    public void checkPassword(String password) {
        AccountQuota profile = appState.getProfile();
        // With no profile there is nothing to compare, so the check reports false.
        if (profile == null) {
            resultSubject.onNext(false);
            return;
        }

        resultSubject.onNext(hashMatches(String.valueOf(profile.id), password, profile.secretDigitEnc));
    }

    /**
     * A match means hash(hash(uid) + hash(pwd)) equals the stored hash. The uid is the decimal
     * text of profile.id, e.g. 42 becomes "42".
     */
    private boolean hashMatches(String uid, String pwd, String realPwd) {
        return Crypto.hash(Crypto.hash(uid) + Crypto.hash(pwd)).equals(realPwd);
    }

    public rx.Observable<Boolean> observeResult() {
        // Results are delivered on the Android main thread whatever thread called checkPassword.
        return resultSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
