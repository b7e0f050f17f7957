/*
 * Wires the text feed holder's four view fields to views in its row: bind looks up each required
 * id in source and casts it to the field's type, and unbind nulls the same four fields so the
 * holder keeps no views.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class StreamFeedAdapter$TextFeedViewHolder$$ViewBinder<T extends StreamFeedAdapter$TextFeedViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.time, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'dividerView'");
    // The divider field is a plain View, so the found view is assigned without a cast.
    target.dividerView = view;
  }

  @Override public void unbind(T target) {
    target.avatarView = null;
    target.contentView = null;
    target.timeView = null;
    target.dividerView = null;
  }
}
