/*
 * Opens the person view for the numeric id in capture group "0", passing 0 as the third argument.
 * A non-numeric id returns false instead of throwing.
 */
package lorriren.util.schema.action;

import android.content.Context;

import lorriren.util.AppNavigator;
import lorriren.util.schema.SchemaAction;

import java.util.Map;

public class PersonAction extends SchemaAction {
    @Override
    public boolean execute(Context context, Map<String, String> args) {
        try {
            long peopleId = Long.parseLong(args.get("0"));
            AppNavigator.openPeopleRegionLabel(context, peopleId, 0);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
