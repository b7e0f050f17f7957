/*
 * Parses capture group "0" as a tag id, loads that tag from the "lib_dao" bean and opens a tag
 * search for it. Any Throwable along the way, for example from a non-numeric id, makes it return
 * false.
 */
package lorriren.util.schema.action;

import android.content.Context;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.util.AppNavigator;
import lorriren.util.schema.SchemaAction;

import java.util.Map;

public class PeopleTagAction extends SchemaAction {

    @Override
    public boolean execute(Context context, Map<String, String> args) {
        try {
            long tagId = Long.parseLong(args.get("0"));
            MediaRepository dao = App.getInstance().getBean("lib_dao");
            AppNavigator.openSearchTag(context, dao.getTagById(tagId));
            return true;
        } catch (Throwable e) {
        }
        return false;
    }
}
