package solid.download;

import java.io.File;

/**
 * Calls arrive on the main thread, in the order onStart, onProgress any number of times, then
 * onComplete or onError.
 */
public interface DownloadCallback {
    void onStart();

    void onProgress(DownloadRequest request);

    void onComplete(DownloadRequest request, File file);

    /**
     * The HTTP status of a failed response, or DownloadRequest.ERROR_IO when the transfer broke.
     */
    void onError(int code);
}
