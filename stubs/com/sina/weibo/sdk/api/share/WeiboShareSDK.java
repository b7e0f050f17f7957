// Stand-in for the Weibo SDK's WeiboShareSDK (the SDK is served by no registry here): no Weibo client is reachable, so a share is answered with a failed response.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new NoClientApi(context, appKey);
    }

    /**
     * Talks to no Weibo client. A share is answered the way the client answers: the sending
     * activity is brought back with the response in its intent, for handleWeiboResponse to read.
     */
    private static final class NoClientApi implements IWeiboShareAPI {
        private static final String ACTION_RESPONSE = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";
        private static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
        private static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";
        private static final String EXTRA_TRANSACTION = "_weibo_transaction";
        private static final int ERR_FAIL = 2;

        private final Context context;
        private final String appKey;

        NoClientApi(Context context, String appKey) {
            this.context = context;
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            // Registration is made with the Weibo client, and there is none.
            return false;
        }

        @Override
        public boolean isWeiboAppInstalled() {
            // As the SDK does, this asks whether the Weibo app's package is on the device.
            try {
                context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
            Intent intent = new Intent(activity, activity.getClass());
            intent.setAction(ACTION_RESPONSE);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(EXTRA_ERR_CODE, ERR_FAIL);
            intent.putExtra(EXTRA_ERR_MSG, "Weibo is not installed (app key " + appKey + ")");
            intent.putExtra(EXTRA_TRANSACTION, request.transaction);
            activity.startActivity(intent);
            return false;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_FAIL);
            response.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
            response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResponse(response);
            return true;
        }
    }
}
