/*
 * Debounced click handler built on ButterKnife's DebouncingOnClickListener that passes the clicked
 * view to the comment view's onTvPostClicked; the base class drops clicks in quick succession.
 */
package lorriren.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MediaSocialCommentPostClickListener extends DebouncingOnClickListener {
    final MediaSocialCommentView$$ViewBinder binder;
    final MediaSocialCommentView view;

    MediaSocialCommentPostClickListener(MediaSocialCommentView$$ViewBinder binder1, MediaSocialCommentView view1) {
        this.binder = binder1;
        this.view = view1;
    }

    @Override
    public void doClick(View clicked) {
        this.view.onTvPostClicked(clicked);
    }
}
