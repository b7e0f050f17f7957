/*
 * Checks account input fields one at a time. Each method returns a failure Outcome with a numeric
 * code and a localized message, or Outcome.empty() when the value passes. Messages are read
 * through App's application context, so App must be set up before any call.
 */
package lorriren.ui.stage;

import android.content.Context;
import android.text.TextUtils;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.ui.select.Outcome;

import solid.e.StringUtils;

public class AccountValidator {
    public static Outcome validateName(String name) {
        Context applicationContext = App.getInstance().getApplicationContext();
        // TextUtils.isEmpty treats both null and "" as empty, so a null name fails here and never
        // reaches displayWidth.
        if (TextUtils.isEmpty(name)) {
            return Outcome.failure(11003, applicationContext.getString(R.string.error_name_empty));
        }
        // The limit uses StringUtils.displayWidth rather than length(). A width of exactly 16
        // passes, and 17 fails.
        if (StringUtils.displayWidth(name) > 16) {
            return Outcome.failure(11003, applicationContext.getString(R.string.error_name_too_long));
        }
        return Outcome.empty();
    }

    public static Outcome validateMobile(String mobile) {
        Context applicationContext = App.getInstance().getApplicationContext();
        if (TextUtils.isEmpty(mobile)) {
            return Outcome.failure(11001, applicationContext.getString(R.string.error_mobile_empty));
        }
        return Outcome.empty();
    }

    public static Outcome validatePassword(String password) {
        Context applicationContext = App.getInstance().getApplicationContext();
        if (TextUtils.isEmpty(password)) {
            return Outcome.failure(11002, applicationContext.getString(R.string.error_password_empty));
        }
        // A 7-character password fails with 11102 and an 8-character one passes. length() counts
        // UTF-16 chars.
        if (password.length() < 8) {
            return Outcome.failure(11102, applicationContext.getString(R.string.error_password_length));
        }
        return Outcome.empty();
    }
}
