/*
 * Traffic-warning callback for MediaListPresenter.showMediaStatus. On confirmation it queues one
 * media for download, wrapped in a single-element list.
 */
package lorriren.ui.presenter;

import lorriren.download.MediaDownloader;
import lorriren.model.data.Media;

import java.util.Collections;

class SingleDownloadAction implements rx.functions.Action1 {
    final MediaListPresenter presenter;
    final MediaDownloader downloader;
    final Media media;

    SingleDownloadAction(MediaListPresenter presenter, MediaDownloader downloader, Media media) {
        this.presenter = presenter;
        this.downloader = downloader;
        this.media = media;
    }

    @Override
    public void call(Object o) {
        Boolean aBoolean = (Boolean)o;
        onDownloadConfirmed(aBoolean);
    }

    public void onDownloadConfirmed(Boolean aBoolean) {
        // A false answer queues nothing and gives no feedback.
        if (aBoolean) {
            this.downloader.enqueue(Collections.singletonList(this.media));
        }
    }
}
