/*
 * Sends the comment when the keyboard's done action fires.
 */
package lorriren.ui.widget;

import android.view.KeyEvent;
import android.widget.TextView;

class MediaSocialCommentEditorActionListener implements TextView.OnEditorActionListener {
    final MediaSocialCommentView view;

    MediaSocialCommentEditorActionListener(MediaSocialCommentView view1) {
        this.view = view1;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean commentlayout = false;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            this.view.sendComment();
            commentlayout = true;
        }

        // Returning true only for done tells the TextView the action was consumed; other actions
        // get false and keep their default handling.
        return commentlayout;
    }
}
