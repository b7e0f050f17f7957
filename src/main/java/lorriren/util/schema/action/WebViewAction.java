/*
 * Opens the "url" query value in the in-app web view after decoding it with URLDecoder, and always
 * returns true.
 */
package lorriren.util.schema.action;

import android.content.Context;
import android.net.Uri;

import lorriren.util.AppNavigator;
import lorriren.util.schema.SchemaAction;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class WebViewAction extends SchemaAction {
    @Override
    public boolean execute(Context context, Map<String, String> args) {
        String url = args.get("url");
        if (url != null) {
            try {
                // URLDecoder turns "+" into a space and "%3A" into ":". A malformed escape such as
                // "%zz" throws IllegalArgumentException, which is caught below, and nothing is
                // opened.
                String ut8Url = URLDecoder.decode(url, "utf8");
                Uri uri = Uri.parse(ut8Url);
                AppNavigator.openWeb(context, uri, false);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            }
        }
        return true;
    }
}
