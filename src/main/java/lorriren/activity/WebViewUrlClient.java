/*
 * Intercepts every link the WebView would load and returns true, so the page itself never
 * navigates. The URL is logged and offered to the schema router; if the router declines it, the
 * URL opens in a new WebActivity as intent data.
 */
package lorriren.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import solid.e.Logger;

class WebViewUrlClient extends WebViewClient {
    final WebActivity activity;

    WebViewUrlClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.log(WebActivity.TAG, url);
        if (activity.schemaKit.route(activity, url)) {
            return true;
        } else {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
            return true;
        }
    }
}
