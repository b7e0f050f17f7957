/*
 * Generated ButterKnife binder for the new-stream screen's two panels. One is the media picker
 * (layout, toolbar, mosaic grid and fast scroller). The other is the friend picker (layout, list
 * and toolbar). bind resolves each id in the source and casts it where the field type is narrower
 * than View. unbind clears all seven fields.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class NewStreamScreen$$ViewBinder<T extends NewStreamScreen> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The two panel containers are plain View fields, so they are assigned directly with no
        // castView step.
        view = finder.findRequiredView(source, R.id.add_media_layout, "field 'addMediaLayout'");
        target.addMediaLayout = view;
        view = finder.findRequiredView(source, R.id.add_media_toolbar, "field 'mediaToolbar'");
        // castView checks the found view against the field's type, such as the custom toolbar, and
        // reports the quoted field name if the view in the layout is of another type.
        target.mediaToolbar = finder.castView(view, R.id.add_media_toolbar, "field 'mediaToolbar'");
        view = finder.findRequiredView(source, R.id.media_mosaic_view, "field 'mediaMosaicView'");
        target.mediaMosaicView = finder.castView(view, R.id.media_mosaic_view, "field 'mediaMosaicView'");
        view = finder.findRequiredView(source, R.id.media_fast_scroller, "field 'mediaFastScroller'");
        target.mediaFastScroller = finder.castView(view, R.id.media_fast_scroller, "field 'mediaFastScroller'");
        view = finder.findRequiredView(source, R.id.add_friend_layout, "field 'addFriendLayout'");
        target.addFriendLayout = view;
        view = finder.findRequiredView(source, R.id.friend_list, "field 'friendListView'");
        target.friendListView = finder.castView(view, R.id.friend_list, "field 'friendListView'");
        view = finder.findRequiredView(source, R.id.add_friend_toolbar, "field 'addFriendToolbar'");
        target.addFriendToolbar = finder.castView(view, R.id.add_friend_toolbar, "field 'addFriendToolbar'");
    }

    @Override
    public void unbind(T target) {
        // Both panel containers are nulled along with their children, so no bound view outlives
        // unbind.
        target.addMediaLayout = null;
        target.mediaToolbar = null;
        target.mediaMosaicView = null;
        target.mediaFastScroller = null;
        target.addFriendLayout = null;
        target.friendListView = null;
        target.addFriendToolbar = null;
    }
}
