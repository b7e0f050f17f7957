/*
 * When run, smoothly scrolls the comment list back to its first item, position 0.
 */
package lorriren.ui.widget;

class MediaSocialCommentScrollRunnable implements Runnable {
    final MediaSocialCommentView view;

    MediaSocialCommentScrollRunnable(MediaSocialCommentView view1) {
        this.view = view1;
    }

    @Override
    public void run() {
        this.view.lmrvComments.smoothScrollToPosition(0);
    }
}
