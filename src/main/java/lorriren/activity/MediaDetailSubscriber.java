/*
 * Receives the metadata loaded by MediaDetailAction and passes its media id to the activity's
 * handleMediaInfo; all other callbacks come from WeakToastSubscriber.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.MediaMeta;
import lorriren.util.rx.dialog.WeakToastSubscriber;

class MediaDetailSubscriber extends WeakToastSubscriber<MediaMeta> {

    final MediaDetailAction parent;

    MediaDetailSubscriber(MediaDetailAction parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onNext(MediaMeta meta) {
        parent.activity.handleMediaInfo(meta.mediaId);
    }
}
