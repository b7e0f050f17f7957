/*
 * Takes the MediaMeta from a reply update and asks the preview activity to reload social data for
 * that album id and media id.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.MediaMeta;
import lorriren.util.rx.dialog.WeakToastSubscriber;

class ReplyCommentResultSubscriber extends WeakToastSubscriber<MediaMeta> {
    final ReplyCommentAction parent;

    ReplyCommentResultSubscriber(ReplyCommentAction parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onNext(MediaMeta meta) {
        parent.activity.loadSocial(meta.albumId, meta.mediaId);
    }
}
