/*
 * Queues one media item on the downloader when invoked. The Boolean argument is never read, so the
 * caller's filter alone decides which dialog answers reach this action.
 */
package lorriren.action;

import lorriren.download.MediaDownloader;
import lorriren.model.data.Media;

import java.util.Collections;

final class DownloadConfirmAction implements rx.functions.Action1<Boolean> {
    final MediaDownloader downloader;
    final Media media;

    DownloadConfirmAction(MediaDownloader downloader, Media media) {
        this.downloader = downloader;
        this.media = media;
    }

    @Override
    public void call(Boolean confirm) {
        downloader.enqueue(Collections.singletonList(media));
    }
}
