/*
 * Debounced click handler built on ButterKnife's DebouncingOnClickListener that routes a tap to
 * the comment view's onIvCloseClicked; the base class drops clicks arriving in quick succession.
 */
package lorriren.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MediaSocialCommentCloseClickListener extends DebouncingOnClickListener {
    final MediaSocialCommentView$$ViewBinder binder;
    final MediaSocialCommentView view;

    MediaSocialCommentCloseClickListener(MediaSocialCommentView$$ViewBinder binder1, MediaSocialCommentView view1) {
        this.binder = binder1;
        this.view = view1;
    }

    @Override
    public void doClick(View clicked) {
        this.view.onIvCloseClicked();
    }
}
