/*
 * Fills the five view fields of LocalDirAdapter$LocalDirViewHolder from an inflated item layout
 * and nulls them all on unbind. Every view is required, so a layout missing one of these ids makes
 * findRequiredView fail with the quoted field description. The image, state icon, album icon and
 * text views are cast to their declared field types, while the separator stays a plain View.
 */
package lorriren.ui.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class LocalDirAdapter$LocalDirViewHolder$$ViewBinder<T extends LocalDirAdapter$LocalDirViewHolder> implements ViewBinder<T> {

  @Override public void bind(Finder finder, final T target, Object source) {
    target.albumImage = finder.castView(finder.<View>findRequiredView(source, R.id.album_image, "field 'albumImage'"), R.id.album_image, "field 'albumImage'");
    target.stateImageView = finder.castView(finder.<View>findRequiredView(source, R.id.sync_state_image, "field 'stateImageView'"), R.id.sync_state_image, "field 'stateImageView'");
    target.albumIcon = finder.castView(finder.<View>findRequiredView(source, R.id.album_icon, "field 'albumIcon'"), R.id.album_icon, "field 'albumIcon'");
    target.albumContent = finder.castView(finder.<View>findRequiredView(source, R.id.album_content, "field 'albumContent'"), R.id.album_content, "field 'albumContent'");
    target.separate = finder.<View>findRequiredView(source, R.id.separate, "field 'separate'");
  }

  @Override public void unbind(T target) {
    target.albumImage = null;
    target.stateImageView = null;
    target.albumIcon = null;
    target.albumContent = null;
    target.separate = null;
  }
}
