/*
 * Wraps a download callback so each event is forwarded to it, and once a download ends, with or
 * without an error, tells the manager that the task under key has finished.
 */
package lorriren.app;

import java.io.File;

import solid.download.DownloadCallback;
import solid.download.DownloadRequest;

class DownloadListener implements DownloadCallback {

    /**
     * Task identifier passed back to the manager when the download ends.
     */
    final String key;

    final DownloadManager manager;

    final DownloadCallback callback;

    DownloadListener(DownloadManager manager, DownloadCallback callback, String key) {
        this.manager = manager;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onComplete(DownloadRequest request, File content) {
        // An exception from the wrapped onComplete is only printed, so manager.onTaskFinished(key)
        // still runs afterwards.
        try {
            callback.onComplete(request, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        manager.onTaskFinished(key);
    }

    @Override
    public void onError(int code) {
        callback.onError(code);
        manager.onTaskFinished(key);
    }

    @Override
    public void onProgress(DownloadRequest request) {
        callback.onProgress(request);
    }
}
