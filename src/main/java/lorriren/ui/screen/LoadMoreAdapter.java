/*
 * A MosaicAdapter for the liked-medias screen whose load-more check also fires the screen's
 * refresh signal. Each time isLoadMoreEnabled is asked, it emits null on refreshSubject, cast to a
 * raw PublishSubject, and then reports load-more as enabled by returning true.
 */
package lorriren.ui.screen;

import android.content.Context;

import lorriren.ui.mode.ViewMode;
import lorriren.ui.widget.mosaic.MosaicAdapter;
import lorriren.ui.widget.mosaic.MosaicSize;

class LoadMoreAdapter extends MosaicAdapter {
    final LikedMediasScreen screen;

    LoadMoreAdapter(LikedMediasScreen screen, Context context, MosaicSize size, com.bumptech.glide.RequestManager req, boolean showMonth, ViewMode mode) {
        super(context, size, req, showMonth, mode);
        this.screen = screen;
    }

    @Override
    protected boolean isLoadMoreEnabled(lorriren.ui.widget.mosaic.MosaicAdapter$LoadMoreViewHolder holder) {
        ((rx.subjects.PublishSubject) screen.refreshSubject).onNext((Object) null);
        return true;
    }
}
