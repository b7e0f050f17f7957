/*
 * Shows a loaded media list on the preview screen, keeping only LocalMedia entries in their
 * original order, since showPhotos is given a LocalMedia list. An empty list, or one with no local
 * entries, shows an empty list.
 */
package lorriren.activity;

import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.ui.screen.DirPreviewScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.ArrayList;
import java.util.List;

class DirPreviewListSubscriber extends LoggingSubscriber<List<Media>> {

    final DirPreviewActivity activity;

    DirPreviewListSubscriber(DirPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<Media> data) {
        List<LocalMedia> mediaList = new ArrayList<>();
        for (Media media : data) {
            // For example, a list of local A, non-local B and local C ends as A, C.
            if (media instanceof LocalMedia) {
                mediaList.add((LocalMedia) media);
            }
        }
        activity.screen.showPhotos(mediaList);
    }
}
