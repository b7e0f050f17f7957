/*
 * Copies the six views of a stream entry row into a holder's fields and clears them again. bind
 * finds each id in the source with findRequiredView and casts it to the field's type where one is
 * declared. unbind nulls all six fields, so the holder drops its references to the row's views.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class SearchStreamAdapter$StreamViewHolder$$ViewBinder<T extends SearchStreamAdapter$StreamViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail with the quoted field description.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The id is update while the field is info; the description names the field.
    view = finder.findRequiredView(source, R.id.update, "field 'info'");
    target.info = finder.castView(view, R.id.update, "field 'info'");
    view = finder.findRequiredView(source, R.id.debug_info, "field 'debugInfo'");
    target.debugInfo = finder.castView(view, R.id.debug_info, "field 'debugInfo'");
    view = finder.findRequiredView(source, R.id.new_flag, "field 'newFlag'");
    target.newFlag = view;
    // newFlag and pinFlag are plain Views, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.pin_flag, "field 'pinFlag'");
    target.pinFlag = view;
    view = finder.findRequiredView(source, R.id.images, "field 'imageListView'");
    target.imageListView = finder.castView(view, R.id.images, "field 'imageListView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same six fields that bind filled.
    target.title = null;
    target.info = null;
    target.debugInfo = null;
    target.newFlag = null;
    target.pinFlag = null;
    target.imageListView = null;
  }
}
