/*
 * When run, requests a new layout of the social view and then redraws it.
 */
package lorriren.ui.widget;

class MediaSocialRelayoutRunnable implements Runnable {
    final MediaSocialView view;

    MediaSocialRelayoutRunnable(MediaSocialView view1) {
        this.view = view1;
    }

    @Override
    public void run() {
        this.view.requestLayout();
        this.view.invalidate();
    }
}
