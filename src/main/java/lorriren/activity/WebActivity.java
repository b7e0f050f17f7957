/*
 * Opens the page given as the intent's data URI in an in-app WebView, with JavaScript on and a
 * toolbar back button. Before loading, it builds a header map once. An API version header is
 * always added, and a lock state header is added when the session bean exists. The access token
 * and device ids are added only when the host equals the app's own host. The same URL and headers
 * are reloaded in onResume when the reload-on-resume extra is true.
 */
package lorriren.activity;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.model.UserSettings;
import lorriren.util.BaseActivity;
import lorriren.util.schema.SchemaRouter;
import solid.e.DeviceUtils;
import solid.e.Logger;

import java.util.Map;

public class WebActivity extends BaseActivity {
    static final String TAG = WebActivity.class.getSimpleName();
    private String url;

    @Bind(R.id.webview)         WebView webview;
    @Bind(R.id.toolbar)         Toolbar toolbar;

    SchemaRouter schemaKit;
    private boolean reloadOnResume;

    /**
     * Built once in onCreate and reused by onResume, so the header values are those from creation.
     */
    private Map<String, String> headers = new ArrayMap<>(1);

    @SuppressLint("SetJavaScriptEnabled") @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        schemaKit = (SchemaRouter) App.getInstance().getBean("schema_kit");
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new WebBackClickListener(this));

        // Remote debugging is turned on only for debuggable builds on KitKat or later, where the
        // API exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        webview.getSettings().setJavaScriptEnabled(true);
        String userAgent = webview.getSettings().getUserAgentString();
        // An empty user agent is replaced by the app's own. A non-empty one gets the app's agent
        // appended unless it already contains the app marker, so the agent is not appended twice.
        if (TextUtils.isEmpty(userAgent)) {
            webview.getSettings().setUserAgentString(App.getInstance().getUserAgent());
        } else {
            if (!userAgent.contains("LorriRen"))
                webview.getSettings().setUserAgentString(
                        userAgent + " " + App.getInstance().getUserAgent());
        }
        webview.setWebViewClient(new WebViewUrlClient(this));
        webview.setWebChromeClient(new WebTitleChromeClient(this));

        Uri uri = getIntent().getData();
        // A missing data URI ends the activity before anything loads; the clients are already set
        // by then.
        if (uri == null) {
            Logger.e(TAG, "uri is null");
            finish();
            return;
        }

        url = uri.toString();
        // Defaults to false, so only callers that pass the extra get a reload on each resume.
        reloadOnResume = getIntent().getBooleanExtra("tc.lorriren.extra.RELOAD_ON_RESUME", false);

        UserSettings state = (UserSettings) App.getInstance().getBean("app_state");
        String accessToken = state.getAccessToken();
        // The token and the device headers go only to the app's own pages, never to another host.
        boolean ownPage = "gallery.example".equals(uri.getHost());
        // The bearer token header needs both the app's own host and a non-empty token.
        if (ownPage && !TextUtils.isEmpty(accessToken)) {
            headers.put("Authorization", "Bearer " + accessToken);
        }
        headers.put("X-Api-Version", "20160128");

        String macAddress = DeviceUtils.getMacAddress(this);
        if (ownPage && !TextUtils.isEmpty(macAddress)) {
            headers.put("X-Device-Mac", macAddress);
        }
        String imei = DeviceUtils.getImei(this);
        if (ownPage && !TextUtils.isEmpty(imei)) {
            headers.put("X-Device-IMEI", imei);
        }

        SessionState sessionState = (SessionState) App.getInstance().findBean("session_state");
        if (sessionState != null) {
            boolean unlocked = sessionState.isPasswordStateUnlock();
            // 0 means unlocked and 1 means locked; with no session bean, the header is left out.
            headers.put("X-Locked", unlocked ? "0" : "1");
        }

        webview.loadUrl(url, headers);
    }

    @Override protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so with the flag set the page loads twice when
        // first shown.
        if (reloadOnResume) {
            webview.loadUrl(url, headers);
        }
    }
}
