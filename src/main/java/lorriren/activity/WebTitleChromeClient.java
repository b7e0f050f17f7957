/*
 * Copies each page title the WebView reports into the activity toolbar's title.
 */
package lorriren.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebTitleChromeClient extends WebChromeClient {
    final WebActivity activity;

    WebTitleChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override public void onReceivedTitle(WebView view, String title) {
        activity.toolbar.setTitle(title);
    }
}
