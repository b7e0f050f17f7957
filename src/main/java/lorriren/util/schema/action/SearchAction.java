/*
 * Opens a search for the "query" value, but only when the argument map holds exactly that one
 * entry and it is non-empty.
 */
package lorriren.util.schema.action;

import android.content.Context;
import android.text.TextUtils;

import lorriren.util.AppNavigator;
import lorriren.util.schema.SchemaAction;

import java.util.Map;

public class SearchAction extends SchemaAction {
    @Override
    public boolean execute(Context context, Map<String, String> args) {
        // Any extra query key makes the size differ from 1, so "?query=cat&x=1" returns false.
        if (args.size() == 1) {
            String query = args.get("query");
            if (!TextUtils.isEmpty(query)) {
                AppNavigator.openSearchQuery(context, query);
                return true;
            }
        }
        return false;
    }
}
