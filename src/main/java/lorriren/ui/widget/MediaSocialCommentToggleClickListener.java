/*
 * Toggles the comments panel. If it is expanded, it is hidden; otherwise commentEvent is emitted
 * first and then the panel is shown, so subscribers hear of the opening before it starts.
 */
package lorriren.ui.widget;

import android.view.View;

class MediaSocialCommentToggleClickListener implements View.OnClickListener {
    final MediaSocialView view;

    MediaSocialCommentToggleClickListener(MediaSocialView view1) {
        this.view = view1;
    }

    @Override
    public void onClick(View clicked) {
        if (this.view.commentsLayout.isExpanded()) {
            this.view.hideComments();
        } else {
            this.view.commentEvent.onNext((Void) null);
            this.view.showComments();
        }

    }
}
