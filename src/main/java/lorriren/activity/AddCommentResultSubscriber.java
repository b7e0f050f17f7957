/*
 * Takes the MediaMeta produced by a comment update and asks the owning preview activity to reload
 * social data for that media's album id and media id.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.MediaMeta;
import lorriren.util.rx.dialog.WeakToastSubscriber;

class AddCommentResultSubscriber extends WeakToastSubscriber<MediaMeta> {
    final AddCommentAction parent;

    AddCommentResultSubscriber(AddCommentAction parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onNext(MediaMeta meta) {
        parent.activity.loadSocial(meta.albumId, meta.mediaId);
    }
}
