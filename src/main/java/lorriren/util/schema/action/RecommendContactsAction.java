/*
 * Opens the recommended friends screen through AppNavigator and always returns true, never marking
 * itself handled.
 */
package lorriren.util.schema.action;

import android.content.Context;

import lorriren.util.AppNavigator;
import lorriren.util.schema.SchemaAction;

import java.util.Map;

public class RecommendContactsAction extends SchemaAction {
    @Override
    public boolean execute(Context context, Map<String, String> args) {
        AppNavigator.openFriendsRecommend(context);
        return true;
    }
}
