/*
 * Gates every deep link on session state. It sends users to the auth screen when there is no
 * access token or session, and to the init screen when the session's init phase is not 100.
 * Otherwise it goes to the main screen and marks itself handled, which is the only case where the
 * router runs the route's next action. It always returns true.
 */
package lorriren.util.schema.action;

import android.content.Context;

import lorriren.App;
import lorriren.app.ActivityTracker;
import lorriren.model.SessionState;
import lorriren.model.UserSettings;
import lorriren.util.AppNavigator;
import lorriren.util.schema.SchemaAction;

import java.util.Map;

public class MainAction extends SchemaAction {

    /**
     * Returns 0 with no access token or session, 1 while the session init phase differs from 100,
     * and 2 once it equals 100.
     */
    public int loginState() {
        UserSettings userSettings = App.getInstance().getBean("app_state");
        SessionState session = App.getInstance().findBean("session_state");
        int state;
        if (!userSettings.hasAccessToken() || session == null) {
            state = 0;
        } else if (session.getInitPhase() != 100) {
            state = 1;
        } else {
            state = 2;
        }
        return state;
    }

    @Override
    public boolean execute(Context context, Map<String, String> args) {
        int loginState = loginState();
        if (loginState == 0) {
            openLoggedOut(context);
        }
        else if (loginState == 1) {
            openLoggedIn(context);
        }
        else {
            openOnboarding(context);
            markHandled();
        }
        return true;
    }

    private void openLoggedOut(Context context) {
        AppNavigator.openAuth(context, false);
    }

    private void openLoggedIn(Context context) {
        AppNavigator.openInit(context);
    }

    private void openOnboarding(Context context) {
        ActivityTracker spirit = App.getInstance().getBean("ui_spirit");
        // Opening main is skipped when the tracker's state is 3, yet execute still marks handled,
        // so the next action runs.
        if (spirit.getState() != 3) {
            AppNavigator.openMain(context);
        }
    }
}
