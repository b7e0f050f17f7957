package lorriren.app;

import java.io.File;

import solid.download.DownloadCallback;
import solid.download.DownloadRequest;

/**
 * Forwards every event to the wrapped callback, and also tells the manager when the download keyed
 * by key finishes.
 */
class DownloadListener implements DownloadCallback {

    final String key;

    final DownloadManager manager;

    final DownloadCallback callback;

    DownloadListener(DownloadManager manager, DownloadCallback callback, String key) {
        this.manager = manager;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onStart(DownloadRequest request) {
        callback.onStart(request);
    }

    @Override
    public void onFinish(DownloadRequest request, File content) {
        // An exception from the wrapped onFinish is only printed, so manager.onTaskFinished(key)
        // still runs afterwards.
        try {
            callback.onFinish(request, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        manager.onTaskFinished(key);
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

    @Override
    public void onProgress(int percentage) {
        callback.onProgress(percentage);
    }
}
