/*
 * Background worker that drains a shared list of media one item at a time. For each item it reuses
 * a complete file already in the download directory, copies a complete cached copy, skips local
 * media that already exists, or fetches the original over HTTP into the cache and copies it to the
 * download directory. Results reach MediaDownloader through a MessageHandler as integer codes: 0
 * at start, 1 per finished item, 2 per failure, 3 when the list runs empty.
 */
package lorriren.download;

import android.os.Message;
import android.util.Log;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import lorriren.App;
import lorriren.model.cache.PhotoCache;
import lorriren.model.cache.ThumbnailCache;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import solid.e.FileOps;
import solid.e.StoragePathUtils;

public class DownloadThread extends Thread {
    private static final String TAG = "DownloadThread";

    /**
     * The same list object MediaDownloader appends to; items are taken from its head.
     */
    private List<Media> pending;
    /**
     * media cache dir
     */
    private File mediaDir;
    /**
     * target download directory
     */
    private File downloadDir;
    private OkHttpClient httpClient;
    private MessageHandler handler;
    /**
     * Volatile so a cancel set from another thread is seen by the loop and by postMessage.
     */
    private volatile boolean cancelled = false;

    public DownloadThread(List<Media> pendingFiles, MessageHandler handler) {
        this.pending = pendingFiles;
        mediaDir = new ThumbnailCache().getShareDir();
        downloadDir = new File(StoragePathUtils.appDirectory);
        this.handler = handler;
        httpClient = App.getInstance().createHttpClient();

        if (!mediaDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            mediaDir.mkdirs();
        }

        if (!downloadDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            downloadDir.mkdirs();
        }

        setName("DownloadThread");
    }

    /**
     * Stops the thread before it handles the next item; no further messages are posted.
     */
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        postMessage(0);
        // MediaDownloader may append to the list while this loop runs, so emptiness is rechecked
        // on every pass and added items join the current batch.
        while (!cancelled) {
            if (pending.isEmpty()) {
                Log.i(TAG, "no media to be downloaded, finish myself");
                postMessage(3);
                return;
            }

            Media media = pending.remove(0);
            String name = media.getKey().toString();

            File temp = new File(mediaDir, name);
            File target = new File(downloadDir,
                    name + "." + FileUtils.resolveExtension(media.sourcePath, media.format));
            // A target is reused only when its length equals media.fileSize, so a 2000-byte item
            // with a 2000-byte target is reported finished without network access, while a shorter
            // file falls through.
            if (target.exists() && target.length() == media.fileSize) {
                Log.i(TAG, "file already exists");
                postMessage(1, target);
                continue;
            }

            // A cached copy of the right size saves the download; if copying it fails, the code
            // falls through and downloads again.
            if (temp.exists() && temp.length() == media.fileSize) {
            	if (FileOps.copyFile(temp, target) && target.exists()) {
            		Log.i(TAG, "temp file exists, just copy it");
            		postMessage(1, target);
                    continue;
                } else {
                    Log.e(TAG, "failed to copy temp file");
                }
            }

            // Existing local media is neither fetched nor copied; its finished message carries no
            // file, so no media scan runs for it.
            if (LocalMedia.class.isAssignableFrom(media.getClass())) {
                LocalMedia localMedia = LocalMedia.class.cast(media);
                if (FileOps.fileExists(localMedia.path)) {
                    Log.i(TAG, "local media already exists");
                    //noinspection ConstantConditions
                    postMessage(1, null);
                    continue;
                }
            }

            // A failed fetch counts as a failure and the loop moves on; any partial cache file
            // fails the size check on a later run.
            if (!downloadFile(httpClient, media, temp)) {
                Log.e(TAG, "download failed: " + media.getKey().toString());
                postMessage(2);
                continue;
            }

            if (FileOps.copyFile(temp, target) && target.exists()) {
                Log.i(TAG, "download finished: " + media.getKey().toString());
                postMessage(1, target);
            } else {
                Log.e(TAG, "failed to copy download file");
                postMessage(2);
            }
        }
        Log.i(TAG, "quit normally");
        postMessage(4);
    }

    /**
     * Fetches the original URL for the media and streams the body into the file; a non-2xx
     * response or any exception yields false instead of propagating.
     */
    private boolean downloadFile(OkHttpClient client, Media ph, File file) {
        String url = PhotoCache.getOriginalUrl(ph);
        boolean success;
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.body().close();
                return false;
            }
            InputStream src = response.body().byteStream();
            OutputStream dst = new FileOutputStream(file);
            success = FileOps.copyStream(src, dst);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * The flag is read at send time, so a result for an item that was in progress when cancel came
     * in is dropped too.
     */
    private void postMessage(int what, Object obj) {
        if (!cancelled)
            handler.sendMessage(Message.obtain(handler, what, obj));
    }

    private void postMessage(int what) {
        postMessage(what, null);
    }
}
