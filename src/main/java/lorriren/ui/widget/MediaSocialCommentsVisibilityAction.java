package lorriren.ui.widget;

class MediaSocialCommentsVisibilityAction implements c.c.b_2 {
    final MediaSocialView view;

    MediaSocialCommentsVisibilityAction(MediaSocialView view1) {
        this.view = view1;
    }

    /**
     * Passes the flag to likeEvent on the view.
     */
    public void setVisible(Boolean visible) {
        this.view.likeEvent.a(visible);
    }

    @Override
    public void call(Object value) {
        this.setVisible((Boolean) value);
    }
}
