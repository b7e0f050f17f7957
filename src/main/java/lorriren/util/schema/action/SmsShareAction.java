/*
 * Opens the system SMS composer filled from the "address" and "content" query values, then marks
 * itself handled and returns true.
 */
package lorriren.util.schema.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import lorriren.util.schema.SchemaAction;

import java.util.Map;

public class SmsShareAction extends SchemaAction {

    @Override
    public boolean execute(Context context, Map<String, String> args) {
        String address = args.get("address");
        String content = args.get("content");

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A missing or empty address leaves the recipient blank by using plain "smsto:".
        if (!TextUtils.isEmpty(address)) {
            intent.setData(Uri.parse("smsto:" + address));
        } else {
            intent.setData(Uri.parse("smsto:"));
        }
        intent.putExtra("sms_body", content);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        markHandled();
        return true;
    }

}
