/*
 * Connects the text-and-image feed holder's five view fields to its row: bind finds each required
 * id in source and casts it to the field type, ending with the image_list grid, and unbind clears
 * all five so the holder keeps no views.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class StreamFeedAdapter$TextImageFeedViewHolder$$ViewBinder<T extends StreamFeedAdapter$TextImageFeedViewHolder> implements ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.image_list, "field 'gridLayout'");
    target.gridLayout = finder.castView(view, R.id.image_list, "field 'gridLayout'");
  }

  @Override public void unbind(T target) {
    target.avatarView = null;
    target.contentView = null;
    target.timeView = null;
    target.dividerView = null;
    target.gridLayout = null;
  }
}
