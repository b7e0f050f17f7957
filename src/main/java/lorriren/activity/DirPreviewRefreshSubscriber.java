/*
 * Refreshes the preview screen from an emitted media list without any dialog, keeping only
 * LocalMedia entries in order. The same filter appears in DirPreviewListSubscriber and
 * DirPreviewRefreshAction, so a change to one may need the others changed too.
 */
package lorriren.activity;

import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.ui.screen.DirPreviewScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.ArrayList;
import java.util.List;

class DirPreviewRefreshSubscriber extends LoggingSubscriber<List<Media>> {

    final DirPreviewActivity activity;

    DirPreviewRefreshSubscriber(DirPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<Media> mediaList) {
        List<LocalMedia> localMedias = new ArrayList<>();
        for (Media media : mediaList) {
            if (media instanceof LocalMedia) {
                localMedias.add((LocalMedia) media);
            }
        }
        activity.screen.showPhotos(localMedias);
    }
}
