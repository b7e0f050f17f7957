/*
 * Generated ButterKnife binder for the notification list screen. bind resolves the toolbar,
 * load-more list, swipe-refresh container and empty placeholder from the source, casting all but
 * the placeholder. unbind nulls the same four fields.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class NotificationCenterScreen$$ViewBinder<T extends NotificationCenterScreen> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // Any of these ids missing from the layout makes findRequiredView throw, naming the field
        // in quotes.
        view = finder.findRequiredView(source, R.id.list_feed_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.list_feed_recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        // The empty placeholder is only toggled for visibility, so it stays a plain View with no
        // cast.
        view = finder.findRequiredView(source, R.id.empty_feed_list, "field 'emptyFeedView'");
        target.emptyFeedView = view;
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.emptyFeedView = null;
    }
}
