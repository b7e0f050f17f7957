/*
 * Wraps the WeChat SDK for sharing and login. getInstance keeps one kit in the app's bean registry
 * and registers the app id with the SDK. The share methods build a WXMediaMessage (web page or
 * image, with a JPEG or PNG thumbnail) and send it to a chat or to the timeline. authorize() sends
 * a login request and returns a subject that WXEntryActivity later feeds. authCallback and
 * authState are shared with WXEntryActivity, and every share call nulls authCallback, so a login
 * answer that arrives after a share call is not delivered.
 */
package tc.lorriren.wxapi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import rx.subjects.PublishSubject;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.BaseBean;
import lorriren.model.UserSettings;
import lorriren.model.cache.ThumbnailCache;
import lorriren.model.data.CodeMessage;
import lorriren.model.data.Media;
import lorriren.model.ex.api.data.NStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import solid.e.CloseUtils;

public class WeChatKit extends BaseBean {
    /**
     * Looks the kit up by bean name first. Only on a miss does it build one, using the app as
     * context and the "app_state" bean for settings, and register it so later calls find the same
     * object.
     */
    public static WeChatKit getInstance() {
        App app = App.getInstance();
        WeChatKit kit = (WeChatKit) app.findBean("weixin_kit");
        if (kit == null) {
            UserSettings appState = (UserSettings) app.getBean("app_state");
            kit = new WeChatKit(app, appState, "YOUR_WEIXIN_APP_ID");
            app.registerBean("weixin_kit", kit);
        }
        return kit;
    }

    // fields
    private IWXAPI api;
    /**
     * Subject for the pending login: set by authorize(), read by WXEntryActivity, and nulled after
     * a result or by any share call.
     */
    private PublishSubject<CodeMessage> authCallback;
    /**
     * State string of the last login request; it is compared with the state in the reply to tie
     * that answer to this request.
     */
    private String authState;
    private UserSettings appState;

    // ctor
    public WeChatKit(Context context, UserSettings appState, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId, true);
        // Registering the app id here means every later sendReq goes out under it.
        api.registerApp(appId);
        this.appState = appState;
    }

    // public methods ---------------------------------------------------------
    public void handleIntent(Intent intent, IWXAPIEventHandler eventHandler) {
        if (api != null) {
            api.handleIntent(intent, eventHandler);
        }
    }

    /**
     * Same steps as shareWebpageToSession: a web page object with the app icon as thumbnail, sent
     * to the chat scene.
     */
    public void shareWebpage(Context context, String title, String description, String url) {
        authCallback = null;
        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(web);
        message.title = title;
        message.description = description;
        message.thumbData = loadThumbnail(context);
        sendWebpage(message, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareStream(Context context, NStream stream, List<? extends Media> medias) {
        authCallback = null;
        // When debug is enabled the stream is sent as an image object instead of a web page; see
        // buildMessage.
        WXMediaMessage message = buildMessage(context, stream, medias, appState.isDebugEnabled());
        sendWebpage(message, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareStreamToTimeline(Context context, NStream stream, List<? extends Media> medias) {
        authCallback = null;
        // Timeline shares always use the web page form, whatever the debug setting.
        WXMediaMessage message = buildMessage(context, stream, medias, false);
        sendWebpage(message, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareWebpageToSession(Context context, String title, String description, String url) {
        authCallback = null;

        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = url;

        WXMediaMessage message = new WXMediaMessage(web);
        message.title = title;
        message.description = description;
        message.thumbData = loadThumbnail(context);

        sendWebpage(message, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareWebpageToTimeline(Context context, String title, String description, String url) {
        authCallback = null;

        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = url;

        WXMediaMessage message = new WXMediaMessage(web);
        message.title = title;
        message.description = description;
        message.thumbData = loadThumbnail(context);

        sendWebpage(message, SendMessageToWX.Req.WXSceneTimeline);
    }


    /**
     * Each call replaces authCallback and authState, so only the newest request's answer is
     * accepted. The returned subject emits nothing until WXEntryActivity handles the reply.
     */
    public rx.Observable<CodeMessage> authorize() {
        authCallback = PublishSubject.create();

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Example: a call at millisecond 123456 gives state "lorriren-oauth-123456", so calls made
        // in different milliseconds get different states.
        req.state = "lorriren-oauth-" + System.currentTimeMillis();
        authState = req.state;
        this.api.sendReq(req);

        return authCallback;
    }

    public PublishSubject<CodeMessage> getAuthCallback() {
        return authCallback;
    }

    public String getAuthState() {
        return authState;
    }

    /**
     * WXEntryActivity calls this after it has delivered a result.
     */
    public void clearAuthCallback() {
        authCallback = null;
    }

    /**
     * @return true if WeChat application is installed.
     */
    public boolean isWeChatInstalled() {
        return api.isWXAppInstalled();
    }

    // private methods --------------------------------------------------------

    private byte[] compressBitmap(Bitmap bmp, boolean needRecycle) {
        // JPEG at quality 50 keeps the thumbnail bytes small. When needRecycle is true the
        // bitmap's pixels are freed, so the caller must not use bmp afterwards.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, output);
            if (needRecycle) {
                bmp.recycle();
            }
            return output.toByteArray();
        } finally {
            CloseUtils.closeQuietly(output);
        }
    }

    private byte[] loadThumbnail(Context context) {
        // Decodes the launcher icon on every call and recycles it after encoding. PNG is lossless,
        // so the quality value 80 is ignored.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            bmp.compress(Bitmap.CompressFormat.PNG, 80, output);
            bmp.recycle();
            return output.toByteArray();
        } finally {
            CloseUtils.closeQuietly(output);
        }
    }

    private void sendWebpage(WXMediaMessage message, int scene) {
        sendMessage(message, "webpage", scene);
    }

    private void sendMessage(WXMediaMessage message, String typePrefix, int scene) {
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type prefix plus the current millisecond time, for example
        // "webpage123456"; with a null prefix it is just the number.
        req.transaction = newTransaction(typePrefix);
        req.message = message;
        req.scene = scene;

        api.sendReq(req);
    }

    private String newTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * With debugEnabled this builds an image object pointing at shareUrl; otherwise it builds a
     * web page titled with the stream name. In both branches the thumbnail is the cached image of
     * the first media when the cache has a file for it, and otherwise the app icon.
     */
    private WXMediaMessage buildMessage(Context context, NStream stream, List<? extends Media> medias, boolean debugEnabled) {
        if (debugEnabled) {
            WXImageObject imageObject = new WXImageObject();
            imageObject.imageUrl = stream.shareUrl;

            WXMediaMessage message = new WXMediaMessage(imageObject);
            try {
                if (medias != null && medias.size() > 0) {
                    File file = new ThumbnailCache().findGlideCacheFile(medias.get(0));
                    if (file != null) {
                        // decodeFile returns null for an unreadable file. compressBitmap then
                        // throws, and the catch below falls back to the icon.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        byte[] data = compressBitmap(bitmap, true);
                        message.thumbData = data;
                        return message;
                    }
                }
                // fall back to the app icon when no cached media thumbnail is available
                message.thumbData = loadThumbnail(context);
            } catch (Throwable e) {
                // Catching Throwable means decode failures, including out-of-memory errors, still
                // leave the message with a thumbnail.
                e.printStackTrace();
                message.thumbData = loadThumbnail(context);
            }
            return message;
        }

        WXWebpageObject webObject = new WXWebpageObject();
        webObject.webpageUrl = stream.shareUrl;

        WXMediaMessage message = new WXMediaMessage(webObject);
        message.title = stream.name;

        try {
            if (medias != null && medias.size() > 0) {
                File file = new ThumbnailCache().findGlideCacheFile(medias.get(0));
                if (file != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    byte[] data = compressBitmap(bitmap, true);
                    message.thumbData = data;
                    return message;
                }
            }
            // fall back to the app icon when no cached media thumbnail is available
            message.thumbData = loadThumbnail(context);
        } catch (Throwable e) {
            e.printStackTrace();
            message.thumbData = loadThumbnail(context);
        }

        return message;
    }
}
