/*
 * Binds ProfileScreen's toolbar, list and share-prompt text view from a layout source and clears
 * them again, following ButterKnife's ViewBinder contract: bind looks up each id as a required
 * view and casts it to the field's type, and unbind nulls the same three fields.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.LoadMoreRecyclerView;

public class ProfileScreen$$ViewBinder<T extends ProfileScreen> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in ButterKnife's error message when the id is missing
    // from the source.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.share_to_friend, "field 'shareToFriend'");
    target.shareToFriend = finder.castView(view, R.id.share_to_friend, "field 'shareToFriend'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.listView = null;
    target.shareToFriend = null;
  }
}
