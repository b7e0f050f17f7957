package lorriren.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.util.schema.SchemaRouter;
import solid.e.Logger;

/**
 * App bean "push_spirit". Handles the broadcasts of the push SDK: a client id (action 10002) is
 * registered with the server while a user is logged in, and a message (action 10001) whose JSON
 * payload carries a "url" is routed like a schema link while the app is in the foreground.
 */
public final class PushHandler extends BaseBean {

    private static final String TAG = PushHandler.class.getSimpleName();
    private static final int ACTION_MESSAGE = 10001;
    private static final int ACTION_CLIENT_ID = 10002;

    private final UserSettings appState;
    private final ActivityTracker uiSpirit;
    private final LorrirenApi api;

    public PushHandler(Context context, UserSettings appState, ActivityTracker uiSpirit, LorrirenApi api) {
        this.appState = appState;
        this.uiSpirit = uiSpirit;
        this.api = api;
    }

    public void onPushIntent(final Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        switch (extras.getInt("action")) {
            case ACTION_CLIENT_ID:
                final String clientId = extras.getString("clientid");
                if (clientId != null && appState.hasAccessToken()) {
                    // Network work must leave the main thread the receiver runs on.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                api.registerGetuiPush(clientId);
                            } catch (Throwable e) {
                                Logger.warn(TAG, "register push client fail: " + e);
                            }
                        }
                    }).start();
                }
                break;
            case ACTION_MESSAGE:
                byte[] payload = extras.getByteArray("payload");
                if (payload == null || uiSpirit.getState() != 3) {
                    return;
                }
                try {
                    String url = new JSONObject(new String(payload, "UTF-8")).optString("url", null);
                    if (url != null) {
                        SchemaRouter schemaKit = App.getInstance().getBean("schema_kit");
                        schemaKit.route(context, url);
                    }
                } catch (JSONException | java.io.UnsupportedEncodingException e) {
                    Logger.warn(TAG, "bad push payload: " + e);
                }
                break;
        }
    }
}
