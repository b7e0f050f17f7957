/*
 * GL media object for one Media that makes its file available for decoding. Each instance is keyed
 * by a path built from the media key's hash, and obtain reuses the object already attached to that
 * path. Decoding jobs call ensureFile, which uses a local file, a cached file, or a download into
 * the cache. Concurrent jobs on the same item share one download through loadState and
 * wait/notifyAll on the item, and the outcome stays in result for the jobs to read.
 */
package lorriren.ui.select.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.support.v4.util.Pair;

import com.squareup.okhttp.OkHttpClient;

import lorriren.App;
import lorriren.app.GlDownloadKit;
import lorriren.model.MediaRepository;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Media;
import lorriren.opengl.data.DownloadEntry;
import lorriren.opengl.data.Downloader;
import lorriren.opengl.data.MediaObject;
import lorriren.opengl.util.Job;
import lorriren.opengl.util.JobContext;
import lorriren.opengl.data.MediaPath;

import solid.e.Logger;

import java.io.File;

public class GlImageItem extends GlMediaItem {
    static final String TAG = MediaObject.class.toString();
    int width;
    int height;
    private PhotoCache fileStore;
    private Downloader downloader;
    private GlCacheDirs downloadCache;

    /**
     * For example, a key whose hashCode is 42 maps to the path /d/42.
     */
    public static MediaPath requestFor(Media media) {
        return MediaPath.fromString("/d/" + media.getKey().hashCode());
    }

    public static GlImageItem obtain(Media item, PhotoCache mediaStore) {
        MediaPath path = requestFor(item);
        if (path.getObject() != null) {
            return (GlImageItem) path.getObject();
        }
        return new GlImageItem(item, mediaStore);
    }

    /**
     * Media whose format is "video" get media type 4 and all others get 2; BitmapLoader checks for
     * type 4 to choose a video thumbnail.
     */
    private GlImageItem(Media media, PhotoCache fileStore) {
        super(requestFor(media), MediaObject.nextVersionNumber());
        this.fileStore = fileStore;
        this.downloader = GlDownloadKit.getInstance().getDownloader();
        downloadCache = (GlCacheDirs) App.getInstance().getBean("gldownload_cache_spirit");
        this.dao = (MediaRepository) App.getInstance().getBean("lib_dao");
        this.media = media;
        if ("video".equals(media.format)) {
            priority = 4;
        } else {
            priority = 2;
        }
    }

    @Override
    public Job<Bitmap> requestImage(int option) {
        Logger.log(TAG, "request image " + itemPath.toString());
        return new BitmapLoader(this, option, path, itemPath.toString());
    }

    @Override
    public Job<BitmapRegionDecoder> requestLargeImage() {
        Logger.log(TAG, "request regionDecoder " + itemPath.toString());
        return new RegionDecoderLoader(this);
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public boolean isLoading() {
        return loadState == 1;
    }

    @Override
    public int getSupportedOperations() {
        return 64;
    }

    @Override
    public int getRotation() {
        return super.getRotation();
    }
    private int priority;
    @Override
    public int getMediaType() {
        return priority;
    }

    /**
     * Download state shared by jobs: 0 idle, 1 downloading, 2 downloaded, -1 failed. ensureFile
     * reads and claims it under this object's monitor.
     */
    private int loadState = 0;
    private String path;
    private MediaRepository dao;
    /**
     * Last file entry for this item. It is set by downloadTo or at the end of ensureFile, and the
     * loader jobs read it after ensureFile returns true.
     */
    DownloadEntry result = null;

    private Pair<File, Integer> resolveFile(Media media) {
        // returns the file and where it was found: 3 local, 2 cached, 4 still to download
        int where;
        Pair<File, Integer> result;
        File file;
        File localFile = PhotoCache.getLocalFile(media);
        if (localFile.exists()) {
            result = new Pair<>(localFile, 3);
        } else {
            file = fileStore.getCacheFile(media);
            if (file.exists()) {
                where = 2;
            } else {
                where = 4;
            }
            result = new Pair<>(file, where);
        }
        return result;
    }

    boolean ensureFile(JobContext j, Media media) {
        // returns whether the wanted file is ready
        Pair<File, Integer> result = resolveFile(media);
        File file = result.first;
        Integer where = result.second;
        // Only a file still to be fetched goes through the shared download state; local and cached
        // files go straight to building the entry.
        if (where.intValue() == 4) {
            int loadState;
            // The listener wakes this thread from wait() when the job is cancelled, so it
            // re-checks and returns false.
            j.setCancelListener(new WakeOnCancel(this));
            while (true) {
                // this block is for sync condition
                synchronized (this) {
                    if (j.isCancelled()) {
                        return false;
                    }
                    loadState = this.loadState;
                    // The first job to see state 0 claims the download by setting 1, then
                    // downloads outside the lock while the others wait. State 0 comes back after a
                    // cancelled download, so a later job can start it again.
                    if (loadState == 0) {
                        this.loadState = 1;
                    } else if (loadState == -1) {
                        return false;
                    } else if (loadState == 2) {
                        // On success the entry written by downloadTo, tagged with source 4, stays
                        // in result, and the wrapping of the file further down is not reached.
                        return true;
                    } else {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                        }
                        // Once woken by notifyAll after a download or by a cancel, the loop reads
                        // the state again.
                        continue;
                    }
                }

                if (getMediaType() == 4) {
                    downloadAndSignal(j, App.getInstance().createHttpClient(),
                            PhotoCache.getPreviewUrl(media), file.getAbsolutePath(),
                            4);
                } else {
                    downloadAndSignal(j, App.getInstance().createHttpClient(),
                            PhotoCache.getPreviewUrl(media), file.getAbsolutePath(),
                            4);
                }
            }
        }
        this.result = new DownloadEntry(file);
        this.result.source = where.intValue();
        return true;
    }

    /**
     * Publishes the new state and wakes every waiting job so each one reads it again.
     */
    private void downloadAndSignal(JobContext j, OkHttpClient client, String url, String to,
            int which) {
        int s = downloadTo(j, client, url, to, which);
        this.loadState = s;
        synchronized (this) {
            notifyAll();
        }
    }

    /**
     * Maps the outcome to a state. A cancel gives 0, so a later job may retry. An entry from the
     * downloader gives 2 and is tagged with the given source. Otherwise the state is -1, which
     * makes every waiter return false.
     */
    private int downloadTo(JobContext j, OkHttpClient client, String url, String writeto, int source) {
        result = downloader.download(j, client, url, writeto);
        if (j.isCancelled()) {
            return 0;
        } else if (result != null) {
            result.source = source;
            return 2;
        }
        return -1;
    }
}
