/*
 * Stores the given target as the comment view's reply target and sets the input hint to a fixed
 * prefix, the target's token and a colon. A null target fails at getToken.
 */
package lorriren.ui.widget;

import lorriren.model.data.RemoteFile;

class MediaSocialCommentReplyAction implements rx.functions.Action1 {
    final MediaSocialCommentView view;

    MediaSocialCommentReplyAction(MediaSocialCommentView view1) {
        this.view = view1;
    }

    public void setReplyTarget(RemoteFile target) {
        this.view.replyTarget = target;
        this.view.etPost.setHint("\u56de\u590d" + target.getToken() + ":");
    }

    @Override
    public void call(Object value) {
        this.setReplyTarget((RemoteFile) value);
    }
}
