/*
 * Opens the profile of the user whose id is capture group "0", but only when no other argument is
 * present; otherwise returns false.
 */
package lorriren.util.schema.action;

import android.content.Context;

import lorriren.util.AppNavigator;
import lorriren.util.schema.SchemaAction;

import java.util.Map;

public class UserAction extends SchemaAction {
    @Override
    public boolean execute(Context context, Map<String, String> args) {
        if (args.size() == 1 && args.get("0") != null) {
            long userId = Long.parseLong(args.get("0"));
            AppNavigator.openProfile(context, userId);
            return true;
        }
        return false;
    }
}
