/*
 * Runs one QQ share inside a short-lived activity. The static helpers put the title, description,
 * target URL and an optional local image path into intent extras and start this activity. onCreate
 * rebuilds a ShareContent from those extras and passes it, with a PublishSubject, to the
 * QQShareManager singleton. QQShareListener pushes a result code into that subject, and
 * QQResultAction, subscribed on the main thread, shows a toast and finishes the activity.
 */
package lorriren.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import lorriren.model.cache.ThumbnailCache;
import lorriren.model.data.Media;
import lorriren.model.ex.api.data.NStream;

import java.io.File;
import java.util.List;

public class QQRedirectActivity extends Activity {

    /**
     * Carries the 0, 1 or 2 result codes from QQShareListener to QQResultAction.
     */
    private PublishSubject<Integer> resultSubject = PublishSubject.create();
    private QQShareManager shareManager;
    private Subscription subscription = null;


    /**
     * The stream name fills both title and description. The image is the cached thumbnail file of
     * the first media, or null when the list is null or empty or no cached file is found.
     */
    public static void shareStream(Context context, NStream stream, List<? extends Media> medias) {
        Intent intent = new Intent(context, QQRedirectActivity.class);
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
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof  Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void shareText(Context context, String title, String description, String url, String imageUri) {
        Intent intent = new Intent(context, QQRedirectActivity.class);
        intent.putExtra(ShareContent.TITLE, title);
        intent.putExtra(ShareContent.DESCRIPTION, description);
        intent.putExtra(ShareContent.TARGET_URL, url);
        intent.putExtra(ShareContent.IMAGE_URI, imageUri);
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
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        shareManager = QQShareManager.getInstance();
        // The subscription is made before shareToQQ runs because a PublishSubject delivers only to
        // current subscribers, so an earlier result would be lost. observeOn keeps the toast and
        // finish on the main thread.
        subscription = resultSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QQResultAction(this));

        ShareContent content = new ShareContent();
        content.title = extras.getString(ShareContent.TITLE);
        content.description = extras.getString(ShareContent.DESCRIPTION);
        content.targetUrl = extras.getString(ShareContent.TARGET_URL);
        content.imageUrl = extras.getString(ShareContent.IMAGE_URI);

        shareManager.shareToQQ(this, content, resultSubject);
    }

    /**
     * The QQ SDK reports the share outcome through this result, and it reaches QQShareListener
     * only when forwarded to the manager here.
     */
    @Override
    protected void onActivityResult(int requestCode, int result, Intent data) {
        shareManager.handleActivityResult(requestCode, result, data);
    }

    @Override
    protected void onDestroy() {
        subscription.unsubscribe();
        super.onDestroy();
    }
}
