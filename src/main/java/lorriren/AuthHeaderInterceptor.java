/*
 * Network interceptor that rewrites each outgoing request from App's OkHttp clients. It replaces
 * User-Agent and X-Api-Version with the app's own values. Only for the API endpoint's host, it
 * adds a Bearer token and device MAC and IMEI headers when they are non-empty. It also sets an
 * X-Locked flag from the session's password state. It reads app_state and session_state from App
 * on every call, so header values track login and logout without rebuilding clients.
 */
package lorriren;

import android.text.TextUtils;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Interceptor.Chain;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import lorriren.model.SessionState;
import lorriren.model.UserSettings;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownHostException;

import solid.e.DeviceUtils;

class AuthHeaderInterceptor implements Interceptor {
    final App app;

    AuthHeaderInterceptor(App app) {
        this.app = app;
    }

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        Request request = chain.request();
        // Each header is removed and then added, so a value set by the caller is replaced, not
        // sent twice.
        Request.Builder newRequestBuilder = request.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", app.getUserAgent())
                .removeHeader("X-Api-Version")
                .addHeader("X-Api-Version", "20160128");

        UserSettings userSettings = (UserSettings) app.getBean("app_state");
        String accessToken = userSettings.getAccessToken();
        // The token and the device headers go only to the API's own host, never to an image or
        // file address on another host.
        boolean apiHost = request.httpUrl().host().equals(HttpUrl.parse(app.apiEndpoint).host());
        if (apiHost && !TextUtils.isEmpty(accessToken)) {
            newRequestBuilder.removeHeader("Authorization")
                    .addHeader("Authorization", "Bearer " + accessToken);
        }

        // findBean is used because session_state exists only during a session; while logged out no
        // X-Locked header is sent. Unlike the token and device headers, X-Locked is not limited to
        // the API host.
        SessionState sessionState = (SessionState) app.findBean("session_state");
        if (sessionState != null) {
            // X-Locked is "1" while the password state is not unlocked, and "0" once it is
            // unlocked.
            boolean locked = !sessionState.isPasswordStateUnlock();
            newRequestBuilder.removeHeader("X-Locked")
                    .addHeader("X-Locked", locked ? "1" : "0");
        }

        String mac = DeviceUtils.getMacAddress(app);
        if (apiHost && !TextUtils.isEmpty(mac)) {
            newRequestBuilder.removeHeader("X-Device-Mac")
                    .addHeader("X-Device-Mac", mac);
        }

        String imei = DeviceUtils.getImei(app);
        if (apiHost && !TextUtils.isEmpty(imei)) {
            newRequestBuilder.removeHeader("X-Device-IMEI")
                    .addHeader("X-Device-IMEI", imei);
        }

        Request newRequest = newRequestBuilder.build();
        return chain.proceed(newRequest);
    }
}
