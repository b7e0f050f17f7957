/*
 * Passes each Boolean it receives straight into the social view's likeEvent stream, without
 * changing any view itself.
 */
package lorriren.ui.widget;

class MediaSocialCommentsVisibilityAction implements rx.functions.Action1 {
    final MediaSocialView view;

    MediaSocialCommentsVisibilityAction(MediaSocialView view1) {
        this.view = view1;
    }

    public void setVisible(Boolean visible) {
        this.view.likeEvent.onNext(visible);
    }

    @Override
    public void call(Object value) {
        this.setVisible((Boolean) value);
    }
}
