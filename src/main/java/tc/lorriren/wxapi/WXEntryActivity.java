/*
 * Receives the WeChat SDK's reply to a request this app sent. onCreate hands the launching intent
 * to the shared WeChatKit, whose SDK calls onReq or onResp with this activity as handler, and then
 * the activity closes. For a login reply, onResp turns the result into a CodeMessage on the
 * subject that WeChatKit.authorize() created. It then clears that subject, so the same caller is
 * not sent a second answer.
 */
package tc.lorriren.wxapi;

import android.app.Activity;
import android.os.Bundle;

import rx.subjects.PublishSubject;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import lorriren.model.data.CodeMessage;

import solid.e.Logger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private WeChatKit weChatKit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weChatKit = WeChatKit.getInstance();
        weChatKit.handleIntent(getIntent(), this);
        // The activity only relays the intent, so it closes without showing anything.
        this.finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (Logger.isEnabled()) {
            Logger.debug("WXEntryActivity", "weixin onResp: " + resp.errCode);
        }

        if (resp instanceof SendAuth.Resp) {
            // This is null when no authorize() is pending or a share call has reset it; in that
            // case the answer is dropped.
            PublishSubject<CodeMessage> authCallback = weChatKit.getAuthCallback();
            if (authCallback != null) {
                // Result codes: 0 carries the auth code, 1 means the user cancelled, 2 means
                // denied, and 3 covers any other failure, including a state that does not match.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        // Only the answer to the request that authorize() sent, with its state,
                        // hands on the code; any other answer fails.
                        if (authResp.state != null && authResp.state.equals(weChatKit.getAuthState())) {
                            if (Logger.isEnabled()) {
                                Logger.info("WXEntryActivity", "weixin auth: code received");
                            }
                            authCallback.onNext(new CodeMessage(0, authResp.code));
                        } else {
                            authCallback.onNext(new CodeMessage(3, ""));
                        }
                        break;

                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        authCallback.onNext(new CodeMessage(1, ""));
                        break;

                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        authCallback.onNext(new CodeMessage(2, ""));
                        break;

                    default:
                        authCallback.onNext(new CodeMessage(3, ""));
                        break;
                }
                // Clearing after delivery means each authorize() subject gets at most one result
                // from this path.
                weChatKit.clearAuthCallback();
            }
        }
    }
}
