package lorriren.ui.presenter;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.model.data.AccountQuota;

import solid.util.Crypto;

/**
 * Checks a password against the stored profile and reports the result through resultSubject.
 */
public class PasswordChecker {
    private UserSettings appState;
    private c.h.c_2<Boolean> resultSubject = c.h.c_2.h();

    public PasswordChecker() {
        appState = (UserSettings) App.getApplication().getBean("app_state");
    }

    public void checkPassword(String password) {
        AccountQuota profile = appState.getProfile();
        // No profile counts as no match.
        if (profile == null) {
            resultSubject.a(false);
            return;
        }

        resultSubject.a(hashMatches(String.valueOf(profile.uid), password, profile.passwordHash));
    }

    /**
     * A match means hash(hash(uid) + hash(pwd)) equals the stored hash. The uid is the decimal
     * text of profile.uid, e.g. 42 becomes "42".
     */
    private boolean hashMatches(String uid, String pwd, String realPwd) {
        return Crypto.hash(Crypto.hash(uid) + Crypto.hash(pwd)).equals(realPwd);
    }

    public c.a_2<Boolean> observeResult() {
        return resultSubject.a(c.a.b.a_2.a());
    }
}
