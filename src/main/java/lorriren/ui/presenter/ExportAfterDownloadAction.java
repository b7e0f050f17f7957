/*
 * Handles the answer from the mobile-data warning dialog in SharePresenter4.handleMediaSource: a
 * true answer queues the single media item with the downloader, and false does nothing.
 */
package lorriren.ui.presenter;

import rx.functions.Action1;
import lorriren.download.MediaDownloader;
import lorriren.model.data.Media;

import java.util.Collections;

class ExportAfterDownloadAction implements Action1<Boolean> {
    final SharePresenter4 presenter;
    final MediaDownloader downloader;
    final Media media;

    ExportAfterDownloadAction(SharePresenter4 presenter, MediaDownloader
            downloader, Media media) {
        this.presenter = presenter;
        this.downloader = downloader;
        this.media = media;
    }

    @Override
    public void call(Boolean confirmed) {
        if (confirmed) {
            downloader.enqueue(Collections.singletonList(media));
        }
    }
}
