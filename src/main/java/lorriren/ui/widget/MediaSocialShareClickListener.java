/*
 * Debounced click handler built on ButterKnife's DebouncingOnClickListener that calls the social
 * view's onIcShareClicked; the base class drops clicks arriving in quick succession.
 */
package lorriren.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MediaSocialShareClickListener extends DebouncingOnClickListener {
    final MediaSocialView$$ViewBinder binder;
    final MediaSocialView view;

    MediaSocialShareClickListener(MediaSocialView$$ViewBinder binder1, MediaSocialView view1) {
        this.binder = binder1;
        this.view = view1;
    }

    @Override
    public void doClick(View clicked) {
        this.view.onIcShareClicked();
    }
}
