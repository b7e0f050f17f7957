// Stand-in for the QQ SDK's Tencent entry class (the SDK is served by no registry here): no QQ client is reachable, so a share ends in onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private static final int ERROR_NO_CLIENT = -1;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * The share would be handed to the QQ client; with none to take it the listener is told at
     * once.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NO_CLIENT, "QQ is not installed",
                    "app id " + appId + ", title " + params.getString("title")));
        }
    }

    /**
     * Only QQ client results are handled here, and no request was ever handed to a client.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
