/*
 * Binds the seven view fields of a stream entry holder by resource id and clears them on unbind.
 * The four TextView fields and the FeedMultiImageView are cast to their declared types, while
 * newFlag and pinFlag stay plain Views. The quoted names match the holder's fields and are what
 * findRequiredView reports when an id is missing.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.FeedMultiImageView;

public class AbsStreamListAdapter$StreamViewHolder$$ViewBinder<T extends AbsStreamListAdapter$StreamViewHolder>
    implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
        // The info field is looked up under R.id.update, not under an id named after the field.
        view = finder.findRequiredView(source, R.id.update, "field 'info'");
        target.info = finder.<TextView>castView(view, R.id.update, "field 'info'");
        view = finder.findRequiredView(source, R.id.debug_info, "field 'debugInfo'");
        target.debugInfo = finder.<TextView>castView(view, R.id.debug_info, "field 'debugInfo'");
        view = finder.findRequiredView(source, R.id.new_flag, "field 'newFlag'");
    target.newFlag = view;
    view = finder.findRequiredView(source, R.id.pin_flag, "field 'pinFlag'");
    target.pinFlag = view;
        view = finder.findRequiredView(source, R.id.images, "field 'imageListView'");
        target.imageListView = finder.<FeedMultiImageView>castView(view, R.id.images, "field 'imageListView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.<TextView>castView(view, R.id.tv_date, "field 'tvDate'");
  }

  @Override
  public void unbind(T target) {
    // Clearing mirrors bind field for field, so a field added to one method must also be added to
    // the other.
    target.title = null;
    target.info = null;

    target.debugInfo = null;
    target.newFlag = null;
    target.pinFlag = null;

    target.imageListView = null;
    target.tvDate = null;
  }
}
