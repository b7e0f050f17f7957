/*
 * Wraps a single Weibo share API handle, registered once with the application context, and builds
 * multi-message share requests from ShareContent. getInstance creates it lazily under a class
 * lock. shareContent sends the request from the calling activity. handleResponse lets
 * WeiboRedirectActivity feed returned intents back so the SDK can call its onResponse.
 */
package lorriren.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.zhujing.everphotoly.R;

import lorriren.App;

public class WeiboShareManager {

    private static WeiboShareManager instance;

    private IWeiboShareAPI api;

    public static WeiboShareManager getInstance() {
        if (instance == null) {
            synchronized (WeiboShareManager.class) {
                if (instance == null) {
                    instance = new WeiboShareManager(App.getInstance());
                }
            }
        }
        return instance;
    }

    private WeiboShareManager(Context context) {
        super();
        api = WeiboShareSDK.createWeiboAPI(context.getApplicationContext(), "YOUR_WEIBO_APP_KEY");
        api.registerApp();
    }

    public boolean handleResponse(Intent intent, IWeiboHandler.Response response) {
        return api.handleWeiboResponse(intent, response);
    }

    public boolean isWeiboInstalled() {
        return api.isWeiboAppInstalled();
    }

    public boolean shareContent(Activity activity, ShareContent content) {
        TextObject textObject = new TextObject();
        // The text joins title and target URL with one space, so title Trip and URL u give "Trip
        // u". The description is not sent.
        textObject.text = content.title + " " + content.targetUrl;

        // The bitmap comes from the image file when a path is given, otherwise from the launcher
        // icon. BitmapFactory returns null for a file it cannot decode.
        Bitmap imageBitmap = loadImage(activity, content.imageUrl);
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(imageBitmap);

        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = textObject;
        message.imageObject = imageObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = createTransactionId("text");
        request.multiMessage = message;

        return api.sendRequest(activity, request);
    }

    /**
     * Appends the current time in milliseconds to the type, so "text" at 12345 ms gives
     * "text12345".
     */
    public static String createTransactionId(String type) {
        return type + System.currentTimeMillis();
    }

    private Bitmap loadImage(Context context, String imageUri) {
        // TextUtils.isEmpty treats a null or zero-length path as having no image.
        if (!TextUtils.isEmpty(imageUri)) {
            return BitmapFactory.decodeFile(imageUri);
        } else {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        }
    }

}
