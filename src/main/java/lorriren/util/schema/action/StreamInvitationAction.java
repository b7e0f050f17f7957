/*
 * Opens the invite code screen for the stream id in capture group "0", but only when that is the
 * sole argument.
 */
package lorriren.util.schema.action;

import android.content.Context;

import lorriren.util.AppNavigator;
import lorriren.util.schema.SchemaAction;

import java.util.Map;

public class StreamInvitationAction extends SchemaAction {
    @Override
    public boolean execute(Context context, Map<String, String> args) {
        // Any query value pushes the size above 1 and returns false, e.g. "?ref=x".
        if (args.size() == 1 && args.get("0") != null) {
            long streamId = Long.parseLong(args.get("0"));
            AppNavigator.openStreamInviteCode(context, streamId);
            return true;
        }
        return false;
    }
}
