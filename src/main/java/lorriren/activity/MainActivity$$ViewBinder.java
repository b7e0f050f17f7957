/*
 * Fills MainActivity's view fields from the layout by id, and clears them again. bind looks up
 * each required view in the source. It casts the view when the field type is narrower than View,
 * which is the case for the pager and the three red dots. unbind sets the same eight fields back
 * to null, so the activity no longer holds the views.
 */
package lorriren.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // source, so each of these ids must exist in activity_main.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_lib, "field 'tabLib'");
    target.tabLib = view;
    view = finder.findRequiredView(source, R.id.tab_stream, "field 'tabStream'");
    target.tabStream = view;
    view = finder.findRequiredView(source, R.id.tab_search, "field 'tabSearch'");
    target.tabSearch = view;
    view = finder.findRequiredView(source, R.id.tab_mine, "field 'tabMine'");
    target.tabMine = view;
    view = finder.findRequiredView(source, R.id.mine_point, "field 'minePoint'");
    target.minePoint = finder.castView(view, R.id.mine_point, "field 'minePoint'");
    view = finder.findRequiredView(source, R.id.stream_point, "field 'streamPoint'");
    target.streamPoint = finder.castView(view, R.id.stream_point, "field 'streamPoint'");
    view = finder.findRequiredView(source, R.id.suggestion_point, "field 'suggestionPoint'");
    target.suggestionPoint = finder.castView(view, R.id.suggestion_point, "field 'suggestionPoint'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabLib = null;
    target.tabStream = null;
    target.tabSearch = null;
    target.tabMine = null;
    target.minePoint = null;
    target.streamPoint = null;
    target.suggestionPoint = null;
  }
}
