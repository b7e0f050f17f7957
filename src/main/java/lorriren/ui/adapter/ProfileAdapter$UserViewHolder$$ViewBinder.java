/*
 * Fills the @Bind fields of ProfileAdapter$UserViewHolder from the views found by id in source,
 * and sets them back to null in unbind. The holder's constructor reads image0 to image2 right
 * after binding to build its face list, so all three must already be assigned here. Every lookup
 * is required, so a missing id throws inside findRequiredView instead of leaving a field null.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.AvatarView;

import solid.widget.SquareImageView;

public class ProfileAdapter$UserViewHolder$$ViewBinder<T extends ProfileAdapter$UserViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar id is stored in the field named photo. The string passed with it names that field
    // in any error for a missing or mistyped view.
    view = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'photo'"), R.id.avatar, "field 'photo'");
    target.photo = (AvatarView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'screenName'"), R.id.name, "field 'screenName'");
    target.screenName = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.name_info, "field 'nameInfo'"), R.id.name_info, "field 'nameInfo'");
    target.nameInfo = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.add_friend, "field 'addFriend'"), R.id.add_friend, "field 'addFriend'");
    target.addFriend = (TextView) view;
    // labelBtn is typed as View, so the found view is assigned without a castView check.
    view = finder.findRequiredView(source, R.id.set_label, "field 'labelBtn'");
    target.labelBtn = view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.contain_image0, "field 'image0'"), R.id.contain_image0, "field 'image0'");
    target.image0 = (SquareImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.contain_image1, "field 'image1'"), R.id.contain_image1, "field 'image1'");
    target.image1 = (SquareImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.contain_image2, "field 'image2'"), R.id.contain_image2, "field 'image2'");
    target.image2 = (SquareImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.face_layout, "field 'faceLayout'"), R.id.face_layout, "field 'faceLayout'");
    target.faceLayout = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.gender, "field 'gender'"), R.id.gender, "field 'gender'");
    target.gender = (ImageView) view;
  }

  /**
   * After unbind every field is null, so the holder's bind method must not run until ButterKnife
   * binds the holder again.
   */
  @Override public void unbind(T target) {
    target.photo = null;
    target.screenName = null;
    target.nameInfo = null;
    target.addFriend = null;
    target.labelBtn = null;
    target.image0 = null;
    target.image1 = null;
    target.image2 = null;
    target.faceLayout = null;
    target.gender = null;
  }
}
