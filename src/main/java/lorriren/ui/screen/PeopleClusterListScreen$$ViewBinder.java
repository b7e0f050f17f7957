/*
 * Binds the people cluster list screen to its views. bind looks up each required view by id, casts
 * it to the field's type and stores it on the target. It also attaches a debounced click handler
 * on the empty view that calls onEmptyClicked. unbind nulls the same seven fields so the target no
 * longer holds view references. bind must run before the screen reads any of these fields.
 */
package lorriren.ui.screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.ExToolbar;

public class PeopleClusterListScreen$$ViewBinder<T extends PeopleClusterListScreen> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        // emptyView is declared as a plain View, so it is stored without a cast, and the same
        // lookup also serves the click binding.
        view = finder.findRequiredView(source, R.id.empty, "field 'emptyView' and method 'onEmptyClicked'");
        target.emptyView = view;
        // The debouncing listener drops taps that arrive too soon after one it has already
        // handled, so a double tap opens one hint dialog rather than two.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onEmptyClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.state_content, "field 'state'");
        target.state = finder.castView(view, R.id.state_content, "field 'state'");
        view = finder.findRequiredView(source, R.id.placeholder1, "field 'holder1'");
        target.holder1 = finder.castView(view, R.id.placeholder1, "field 'holder1'");
        view = finder.findRequiredView(source, R.id.placeholder2, "field 'holder2'");
        target.holder2 = finder.castView(view, R.id.placeholder2, "field 'holder2'");
        view = finder.findRequiredView(source, R.id.placeholder3, "field 'holder3'");
        target.holder3 = finder.castView(view, R.id.placeholder3, "field 'holder3'");
    }

    /**
     * Only field references are cleared here; the click listener set in bind stays attached to the
     * view itself.
     */
    @Override
    public void unbind(T target) {
        target.list = null;
        target.emptyView = null;
        target.toolbar = null;
        target.state = null;
        target.holder1 = null;
        target.holder2 = null;
        target.holder3 = null;
    }
}
