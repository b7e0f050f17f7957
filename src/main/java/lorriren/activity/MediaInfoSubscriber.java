/*
 * Takes the metadata produced by MediaInfoRequestAction and passes its media id to
 * handleMediaInfo, which is the same final step MediaDetailSubscriber takes.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.MediaMeta;
import lorriren.util.rx.dialog.WeakToastSubscriber;

class MediaInfoSubscriber extends WeakToastSubscriber<MediaMeta> {

    final MediaInfoRequestAction parent;

    MediaInfoSubscriber(MediaInfoRequestAction parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onNext(MediaMeta meta) {
        parent.activity.handleMediaInfo(meta.mediaId);
    }
}
