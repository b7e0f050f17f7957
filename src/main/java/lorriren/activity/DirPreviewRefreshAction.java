/*
 * Last step of the preview delete flow. It filters the reloaded media down to LocalMedia and shows
 * it on the preview screen, reached through the subscriber's parents. It then dismisses the
 * progress dialog the subscriber holds.
 */
package lorriren.activity;

import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.ui.screen.DirPreviewScreen;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

class DirPreviewRefreshAction implements Action1<List<Media>> {

    final DirPreviewDeleteSubscriber subscriber;

    DirPreviewRefreshAction(DirPreviewDeleteSubscriber subscriber) {

        this.subscriber = subscriber;
    }

    @Override
    public void call(List<Media> media) {
        refreshPreview(media);
    }


    public void refreshPreview(List<Media> media) {
        List<LocalMedia> mediaList = new ArrayList<>();
        for (Media m : media) {
            if (m instanceof LocalMedia) {
                mediaList.add((LocalMedia) m);
            }
        }
        // Photos are shown before the dialog is dismissed, so the progress stays up until the new
        // list is set.
        subscriber.parent.parent.activity.screen.showPhotos(mediaList);
        subscriber.dialog.dismiss();
    }
}
