// Stand-in for the WeChat SDK's WXAPIFactory (the SDK is served by no registry here): no WeChat client is reachable, so every request fails and a sign-in gets its failure answer.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NoClientApi(context.getApplicationContext(), appId);
    }

    /**
     * Talks to no WeChat client. A sign-in request is answered the way the client answers: the
     * app's wxapi.WXEntryActivity is started with a failed SendAuth.Resp, which handleIntent hands
     * to the activity's onResp.
     */
    private static final class NoClientApi implements IWXAPI {
        private static final String EXTRA_RESP_TYPE = "_wxapi_resp_type";
        private static final String EXTRA_ERR_CODE = "_wxapi_resp_errcode";
        private static final String EXTRA_ERR_STR = "_wxapi_resp_errstr";
        private static final String EXTRA_TRANSACTION = "_wxapi_resp_transaction";
        private static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";
        private static final String TYPE_AUTH = "auth";

        private final Context context;
        private String appId;

        NoClientApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            // Registration is made with the WeChat client, and there is none.
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !TYPE_AUTH.equals(intent.getStringExtra(EXTRA_RESP_TYPE))) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            resp.state = intent.getStringExtra(EXTRA_STATE);
            handler.onResp(resp);
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof SendAuth.Req) {
                answerAuth((SendAuth.Req) req);
            }
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        private void answerAuth(SendAuth.Req req) {
            ComponentName entry = findEntryActivity();
            if (entry == null) {
                return;
            }
            Intent intent = new Intent();
            intent.setComponent(entry);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_RESP_TYPE, TYPE_AUTH);
            intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            intent.putExtra(EXTRA_ERR_STR, "WeChat is not installed (app id " + appId + ")");
            intent.putExtra(EXTRA_TRANSACTION, req.transaction);
            intent.putExtra(EXTRA_STATE, req.state);
            context.startActivity(intent);
        }

        private ComponentName findEntryActivity() {
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo activity : info.activities) {
                        if (activity.name.endsWith(".wxapi.WXEntryActivity")) {
                            return new ComponentName(context.getPackageName(), activity.name);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
            return null;
        }
    }
}
