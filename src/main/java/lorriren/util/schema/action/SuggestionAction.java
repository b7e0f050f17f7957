/*
 * Opens the suggestion detail for the numeric id in capture group "0" and marks itself handled so
 * the chain can continue.
 */
package lorriren.util.schema.action;

import android.content.Context;

import lorriren.util.AppNavigator;
import lorriren.util.schema.SchemaAction;

import java.util.Map;

public class SuggestionAction extends SchemaAction {

    @Override
    public boolean execute(Context context, Map<String, String> args) {
        // When the size is not 1, navigation is skipped but the action still marks handled and
        // returns true; only a non-numeric id returns false.
        if (args.size() == 1 && args.get("0") != null) {
            try {
                long suggestionId = Long.parseLong(args.get("0"));
                AppNavigator.openSuggestionDetail(context, suggestionId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        }
        markHandled();
        return true;
    }
}
