/*
 * Runs one Weibo share inside a short-lived activity that also receives the Weibo SDK's reply. The
 * static helpers put the share fields into extras and start it. onCreate then either hands a new
 * ShareContent to WeiboShareManager or, when launched with the SDK's request action, passes the
 * intent back as a response. Replies that arrive through onNewIntent are routed the same way, and
 * the SDK then calls onResponse, which shows a toast and finishes.
 */
package lorriren.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.zhujing.everphotoly.R;

import lorriren.model.cache.ThumbnailCache;
import lorriren.model.data.Media;
import lorriren.model.ex.api.data.NStream;

import java.io.File;
import java.util.List;

import solid.e.ToastUtils;

public class WeiboRedirectActivity extends Activity implements IWeiboHandler.Response {

    private WeiboShareManager shareManager;

    /**
     * Uses the stream name as both title and description, and the first media's cached thumbnail
     * path as the image, or null when there is no media or no cached file.
     */
    public static void shareStream(Context context, NStream stream, List<? extends Media> medias) {
        Intent intent = new Intent(context, WeiboRedirectActivity.class);
        intent.putExtra(ShareContent.TITLE, stream.name);
        intent.putExtra(ShareContent.DESCRIPTION, stream.name);
        intent.putExtra(ShareContent.TARGET_URL, stream.shareUrl);

        String imageUri = null;
        if (medias != null && medias.size() != 0) {
            Media media = medias.get(0);
            File file = new ThumbnailCache().findGlideCacheFile(media);
            imageUri = file == null ? null : file.getAbsolutePath();
        }

        intent.putExtra(ShareContent.IMAGE_URI, imageUri);
        if (!(context instanceof  Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * No image extra is set, so onCreate reads a null image path and WeiboShareManager falls back
     * to the launcher icon.
     */
    public static void shareText(Context context, String title, String description, String url) {
        Intent intent = new Intent(context, WeiboRedirectActivity.class);
        intent.putExtra(ShareContent.TITLE, title);
        intent.putExtra(ShareContent.DESCRIPTION, description);
        intent.putExtra(ShareContent.TARGET_URL, url);
        if (!(context instanceof  Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent == null) {
            this.finish();
            return;
        }

        shareManager = WeiboShareManager.getInstance();

        // For the SDK request action, the response is handled only when the activity is recreated
        // with saved state. In both cases the activity then finishes.
        if ("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY".equals(intent.getAction())) {
            if (savedInstanceState != null) {
                shareManager.handleResponse(intent, this);
            }
            this.finish();
        } else {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                this.finish();
                return;
            }

            ShareContent content = new ShareContent();
            content.title = extras.getString(ShareContent.TITLE);
            content.description = extras.getString(ShareContent.DESCRIPTION);
            content.targetUrl = extras.getString(ShareContent.TARGET_URL);
            content.imageUrl = extras.getString(ShareContent.IMAGE_URI);

            // This branch does not finish the activity, so the SDK reply can still arrive through
            // onNewIntent.
            shareManager.shareContent(this, content);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareManager.handleResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse response) {
        // 0 shows success, 1 shows cancel and 2 shows failure. Any other code shows nothing, but
        // the activity still finishes.
        switch (response.errCode) {
            case 0:
                ToastUtils.showToast(this, R.string.share_success);
                break;
            case 1:
                ToastUtils.showToast(this, R.string.share_cancel);
                break;
            case 2:
                ToastUtils.showToast(this, R.string.share_fail);
                break;
        }
        this.finish();
    }
}
