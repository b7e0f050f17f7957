/*
 * Looks up each view that ProfileAdapter$StreamViewHolder declares with @Bind inside source and
 * stores it in the matching holder field; unbind clears those fields again. Every lookup is
 * required, so a layout missing one of these ids fails during bind and never leaves a field null.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.FeedMultiImageView;

public class ProfileAdapter$StreamViewHolder$$ViewBinder<T extends ProfileAdapter$StreamViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's type, and the string names the field in
    // the error raised for a missing id or a mismatched type.
    view = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.update, "field 'info'"), R.id.update, "field 'info'");
    target.info = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.debug_info, "field 'debugInfo'"), R.id.debug_info, "field 'debugInfo'");
    target.debugInfo = (TextView) view;
    // newFlag and pinFlag are plain View fields, so they skip the castView step.
    view = finder.findRequiredView(source, R.id.new_flag, "field 'newFlag'");
    target.newFlag = view;
    view = finder.findRequiredView(source, R.id.pin_flag, "field 'pinFlag'");
    target.pinFlag = view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.images, "field 'imageListView'"), R.id.images, "field 'imageListView'");
    target.imageListView = (FeedMultiImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) view;
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.info = null;
    target.debugInfo = null;
    target.newFlag = null;
    target.pinFlag = null;
    target.imageListView = null;
    target.tvDate = null;
  }
}
