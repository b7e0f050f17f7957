/*
 * Fills TabLibScreen's view fields from the layout and wires the search view's click to
 * onSearchClicked. unbind sets those fields back to null.
 */
package lorriren.ui.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.LockableTabLayout;
import lorriren.ui.widget.ViewPager;

public class TabLibScreen$$ViewBinder<T extends TabLibScreen> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // findRequiredView fails with a message naming the field if the id is missing, and
        // castView checks the type. moreBtn needs no castView because it is a plain View.
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        target.tabLayout = (LockableTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.moreBtn = (View) finder.findRequiredView(source, R.id.more_btn, "field 'moreBtn'");
        ((View) finder.findRequiredView(source, R.id.search, "method 'onSearchClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener ignores a click that arrives before the previous one has
            // finished being posted, so a rapid double tap opens search once.
            @Override
            public void doClick(View view) {
                target.onSearchClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three fields are cleared; the search view keeps its click listener.
        target.viewPager = null;
        target.tabLayout = null;
        target.moreBtn = null;
    }
}
