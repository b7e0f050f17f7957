/*
 * Prepares images and text for sharing to other apps. shareImages shows a progress dialog, then on
 * an I/O thread a ShareUriLoader turns each media into a file URI, calling downloadImage when no
 * local copy exists. The URI list then goes on the main thread to a ShareIntentSubscriber, which
 * closes the dialog and launches the given intent. share sends a stream's name and link through a
 * caller-given intent or a per-channel helper.
 */
package lorriren.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import rx.Observable;
import rx.schedulers.Schedulers;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.model.cache.ThumbnailCache;
import lorriren.model.data.Media;
import lorriren.model.util.UrlTemplate;
import lorriren.model.ex.api.data.NStream;
import lorriren.sns.QQRedirectActivity;
import lorriren.sns.WeiboRedirectActivity;
import lorriren.ui.select.MediaSelectResult;
import solid.e.CloseUtils;
import solid.e.Logger;
import solid.e.StoragePathUtils;
import solid.e.ToastUtils;
import tc.lorriren.wxapi.WeChatKit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ShareHelper {
    static final String TAG = ShareHelper.class.getSimpleName();

    /**
     * Each of these intents targets one fixed package and activity, so starting it skips the
     * chooser; the static block below sets them once at class load.
     */
    public static final Intent wechatImageIntent;
    public static final Intent wechatTimelineIntent;
    public static final Intent qqIntent;
    public static final Intent weiboIntent;

    public static void shareImages(Activity activity, List<? extends Media> medias, Intent shareIntent) {
        // The bean is looked up by name and cast, so it must be registered as a UserSettings; its
        // preview template gives the download URL for each media.
        UserSettings settings = (UserSettings) App.getInstance().getBean("app_state");
        OkHttpClient httpClient = App.getInstance().createHttpClient();
        UrlTemplate urlTemplate = settings.getPreviewTemplate();

        // downloadDir keeps downloads named by media key alone, while shareDir holds the copies
        // with extensions whose URIs go into the intent.
        File downloadDir = new ThumbnailCache().getShareDir();
        File shareDir = new File(StoragePathUtils.APP_DIRECTORY);
        if (!shareDir.exists()) {
            shareDir.mkdirs();
        }

        // The dialog is shown on the calling thread, and only ShareIntentSubscriber dismisses it,
        // on success or error.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.show();

        // Load or download the images off the main thread, then deliver the share intent on the main thread
        Observable<ArrayList<Uri>> observable = Observable.create(
                new ShareUriLoader(medias, downloadDir, shareDir, urlTemplate, httpClient));
        observable.subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShareIntentSubscriber(dialog, shareIntent, activity));
    }

    /**
     * Plain multi-image send with no component, so the system picks the receiving app;
     * ShareIntentSubscriber adds the URIs as EXTRA_STREAM later.
     */
    public static Intent createShareIntent() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        return intent;
    }

    private static Intent createComponentIntent(String packageName, String componentName) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.setComponent(new ComponentName(packageName, componentName));
        return intent;
    }

    static {
        wechatImageIntent = createComponentIntent("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        wechatTimelineIntent = createComponentIntent("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        qqIntent = createComponentIntent("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        weiboIntent = createComponentIntent("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity");
    }

    private ShareHelper() {
    }

    public static void share(Activity activity, NStream stream, List<? extends Media> medias, int channel, Intent intent) {
        // A non-null intent wins over channel: it gets only a text extra, the stream name, a comma
        // and a space, then the share URL.
        if (intent != null) {
            intent.putExtra(Intent.EXTRA_TEXT, stream.name + ", " + stream.shareUrl);
            activity.startActivity(intent);
        } else if (channel == MediaSelectResult.SCOPE_ONE) {
            WeChatKit.getInstance().shareStream(activity, stream, medias);
        } else if (channel == MediaSelectResult.SCOPE_TWO) {
            WeChatKit.getInstance().shareStreamToTimeline(activity, stream, medias);
        } else if (channel == MediaSelectResult.SCOPE_THREE) {
            QQRedirectActivity.shareStream(activity, stream, medias);
        } else if (channel == MediaSelectResult.SCOPE_FOUR) {
            WeiboRedirectActivity.shareStream(activity, stream, medias);
        } else {
            // A channel outside the four scopes only shows a toast with its number, and nothing is
            // shared.
            ToastUtils.showLongToast(activity, "use sdk "+channel);
        }
    }

    static boolean downloadImage(OkHttpClient httpClient, File downloadFile, String urlString) {
        boolean result = false;
        InputStream iStream = null;
        OutputStream oStream = null;
        try {
            // execute() blocks until the response arrives, so this must run off the main thread,
            // as it does inside ShareUriLoader on the I/O scheduler.
            Call call = httpClient.newCall(new Request.Builder().url(urlString).build());
            iStream = call.execute().body().byteStream();
            // The whole body is held in memory; a null stream or a read error gives an empty
            // array, which fails to decode below.
            byte[] buff = readBytes(iStream);
            Bitmap bitmap = BitmapFactory.decodeByteArray(buff, 0, buff.length);
            // Nothing is written on a decode failure, and the finally block still closes the input
            // stream.
            if (bitmap == null) {
                Logger.e(TAG, "decode failed: " + urlString);
                return false;
            }
            downloadFile.createNewFile();
            oStream = new FileOutputStream(downloadFile);
            // The image is re-encoded as JPEG at quality 80 whatever its source format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, oStream);
            bitmap.recycle();
            result = true;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeQuietly(iStream);
            CloseUtils.closeQuietly(oStream);
        }
        return result;
    }

    @NonNull
    private static byte[] readBytes(InputStream inputStream) {
        // Starts at 64 KiB and grows as needed, copying 8 KiB chunks until read returns -1.
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream(65536);
        if (inputStream == null) return byteBuffer.toByteArray();

        byte[] buffer = new byte[8192];
        int len;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
        return byteBuffer.toByteArray();
    }

}
