/*
 * Receives the answer of a confirmation dialog and, only when the answer is true, hands the stored
 * media list to the stored downloader. StreamPresenter2.downloadMedia creates it on networks other
 * than Wi-Fi.
 */
package lorriren.ui.presenter;

import lorriren.download.MediaDownloader;

import java.util.List;

// Starts the download once the user confirms downloading without Wi-Fi
class DownloadConfirmAction4 implements rx.functions.Action1 {
    final StreamPresenter2 presenter;
    final MediaDownloader downloader;
    final List mediaList;

    DownloadConfirmAction4(StreamPresenter2 presenter, MediaDownloader downloader, List mediaList) {
        this.presenter = presenter;
        this.downloader = downloader;
        this.mediaList = mediaList;
    }

    @Override
    public void call(Object o) {
        // The argument is cast to Boolean, so the observable this is subscribed to must emit
        // Boolean values.
        onConfirm((Boolean) o);
    }

    public void onConfirm(Boolean confirmed) {
        if (confirmed) {
            downloader.enqueue(this.mediaList);
        }
    }
}
