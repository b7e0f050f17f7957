/*
 * Callback for the traffic warning dialog in LikesPresenter.downloadMedias. On confirmation it
 * queues the whole media list for download.
 */
package lorriren.ui.presenter;

import lorriren.download.MediaDownloader;

import java.util.List;

class DownloadConfirmAction implements rx.functions.Action1 {
    final LikesPresenter presenter ;
    final MediaDownloader downloader;
    final List medias ;

    DownloadConfirmAction(LikesPresenter presenter, MediaDownloader downloader, List medias) {
        this.presenter = presenter;
        this.downloader = downloader;
        this.medias = medias;
    }

    @Override
    public void call(Object o) {
        Boolean aBoolean = (Boolean)o;
        onConfirmed(aBoolean);
    }

    public void onConfirmed(Boolean aBoolean) {
        // A false answer drops the request: nothing is queued or reported.
        if ((aBoolean)) {
            this.downloader.enqueue(this.medias);
        }
    }
}
