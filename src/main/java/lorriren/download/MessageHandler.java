/*
 * Maps DownloadThread's integer codes to MediaDownloader callbacks on the handler's thread: 0
 * starts the notification, 1 counts a finished item with its file, 2 a failure, 3 completes the
 * batch, and 4 is only logged.
 */
package lorriren.download;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

@SuppressLint("HandlerLeak")
class MessageHandler extends Handler {
    final MediaDownloader downloader;

    MessageHandler(MediaDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                downloader.notifyStart();
                break;
            case 1:
                downloader.onItemFinished(msg.obj);
                break;
            case 2:
                downloader.onItemFailed();
                break;
            case 3:
                downloader.notifyComplete();
                break;
            // Code 4 is the worker leaving its loop after a cancel; nothing is updated.
            case 4:
                Log.i(MediaDownloader.TAG, "quit");
                break;
            default:
                Log.e(MediaDownloader.TAG, "unknown message: " + msg.what);
                break;
        }
    }
}
