/*
 * Binds the six views of a DirSettingAdapter$DirItemViewHolder by id: bind finds each required
 * view in the source and casts it to its field's type, failing with the quoted field description
 * when an id is missing, and unbind nulls all six fields.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class DirSettingAdapter$DirItemViewHolder$$ViewBinder<T extends DirSettingAdapter$DirItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.icon, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.count, "field 'countView'");
    target.countView = finder.castView(view, R.id.count, "field 'countView'");
    view = finder.findRequiredView(source, R.id.info, "field 'infoView'");
    target.infoView = finder.castView(view, R.id.info, "field 'infoView'");
    view = finder.findRequiredView(source, R.id.switcher, "field 'switcher'");
    target.switcher = finder.castView(view, R.id.switcher, "field 'switcher'");
    view = finder.findRequiredView(source, R.id.image_list, "field 'imageGrid'");
    // image_list becomes the SquareGridLayout that the holder configures and DirSettingAdapter
    // fills with preview cells.
    target.imageGrid = finder.castView(view, R.id.image_list, "field 'imageGrid'");
  }

  @Override public void unbind(T target) {
    // After unbind, the holder sees null in every one of these fields.
    target.iconView = null;
    target.nameView = null;
    target.countView = null;
    target.infoView = null;
    target.switcher = null;
    target.imageGrid = null;
  }
}
