/*
 * Binds and releases the seven view fields of the profile header row by resource id. `bind`
 * requires each view to exist in `source` and casts it to its field type. The three
 * `contain_image` ids fill `image0`–`image2`, `avatar` fills `photo`, `name` fills `screenName`
 * and `mobile_info` fills `mobile`. `unbind` nulls the same seven fields.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class MyProfileAdapter$UserViewHolder$$ViewBinder<T extends MyProfileAdapter$UserViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'photo'");
    target.photo = finder.castView(view, R.id.avatar, "field 'photo'");
    view = finder.findRequiredView(source, R.id.name, "field 'screenName'");
    target.screenName = finder.castView(view, R.id.name, "field 'screenName'");
    view = finder.findRequiredView(source, R.id.mobile_info, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile_info, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.contain_image0, "field 'image0'");
    // `image0`–`image2` must all resolve here; the holder's constructor adds them to its list in
    // this order right after binding.
    target.image0 = finder.castView(view, R.id.contain_image0, "field 'image0'");
    view = finder.findRequiredView(source, R.id.contain_image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.contain_image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.contain_image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.contain_image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.face_layout, "field 'faceLayout'");
    // The face thumbnails' container, whose visibility the holder toggles.
    target.faceLayout = finder.castView(view, R.id.face_layout, "field 'faceLayout'");
  }

  @Override public void unbind(T target) {
    // Clears the seven bound fields; the holder's own `imageViews` list is not touched here.
    target.photo = null;
    target.screenName = null;
    target.mobile = null;
    target.image0 = null;
    target.image1 = null;
    target.image2 = null;
    target.faceLayout = null;
  }
}
