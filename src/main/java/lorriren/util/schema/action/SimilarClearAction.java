/*
 * Opens the duplicate cleanup screen through AppNavigator, ignores its arguments and always
 * returns true.
 */
package lorriren.util.schema.action;

import android.content.Context;

import lorriren.util.AppNavigator;
import lorriren.util.schema.SchemaAction;

import java.util.Map;

public class SimilarClearAction extends SchemaAction {

    @Override
    public boolean execute(Context context, Map<String, String> args) {
        AppNavigator.openCleanDuplicate(context);
        return true;
    }
}
