package lorriren.testing;

import lorriren.App;
import lorriren.model.data.AccountToken;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.util.ConfigKeys;

import server.SmsCodes;

/**
 * Makes a signed-in account the way the app's registration does (RegisterAction): the code that the
 * server sent, the register call, then App.startSession.
 */
public final class Accounts {
    private Accounts() {
    }

    public static AccountToken signIn(String mobile, String password) {
        LorrirenApi api = (LorrirenApi) App.getInstance().getBean("api");
        AccountToken token;
        try {
            api.checkMobileRegistered(mobile);
            String code = SmsCodes.last("register", mobile);
            token = api.register(mobile, "Tester", ConfigKeys.prefixedKey(password), code).data.toProfileToken(mobile);
        } catch (RuntimeException registered) {
            // the rerun of a failed test: the account is on the server already
            token = api.login(mobile, ConfigKeys.prefixedKey(password)).data.toProfileToken(mobile);
        }
        App.getInstance().startSession(0, token.token, token.account);
        return token;
    }
}
