/*
 * Produces the information map for one media item on subscription. At most one map is emitted and
 * completion follows, which the dialog's subscriber uses to hide its progress view.
 */
package lorriren.ui.widget;

import rx.Observable;

import java.io.File;
import java.util.Map;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;

class MediaInfoLoadAction implements Observable.OnSubscribe {
    final MediaInfoDialog dialog;
    final Media dataSource;

    MediaInfoLoadAction(MediaInfoDialog dialog1, Media media) {
        this.dialog = dialog1;
        this.dataSource = media;
    }

    public void loadInfo(rx.Subscriber<? super Map<String, String>> subscriber) {
        // Only a connected network and media that is neither CloudMedia nor MediaItem leads to
        // reading EXIF from a local file; all other cases ask the dialog directly.
        if (this.dialog.networkService.isConnected() && !(this.dataSource instanceof CloudMedia) && !(this.dataSource instanceof MediaItem)) {
            File file = this.dialog.findLocalFile(this.dataSource);
            // With no local file, no map is handed over, but onCompleted is still called.
            if (file != null) {
                subscriber.onNext(this.dialog.readExifInfo(file));
            }
        } else {
            subscriber.onNext(this.dialog.getMediaInfo(this.dataSource));
        }

        subscriber.onCompleted();
    }

    @Override
    public void call(Object value) {
        this.loadInfo((rx.Subscriber<? super Map<String, String>>) value);
    }
}
