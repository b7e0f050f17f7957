/*
 * Binds the tip dialog's image, title, two description views and positive button by resource id,
 * and nulls them on unbind. castView infers its result type from each field, so no explicit casts
 * appear. A missing or mistyped view still fails during bind with the field name in the message.
 */
package lorriren.ui.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class TipDialog$$ViewBinder<T extends TipDialog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.ivImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDescription1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_description1, "field 'tvDescription1'"), R.id.tv_description1, "field 'tvDescription1'");
    target.tvDescription2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_description2, "field 'tvDescription2'"), R.id.tv_description2, "field 'tvDescription2'");
    target.btnPositive = finder.castView((View) finder.findRequiredView(source, R.id.btn_positive, "field 'btnPositive'"), R.id.btn_positive, "field 'btnPositive'");
  }

  @Override
  public void unbind(T target) {
    // TipDialog binds in its constructor, so these fields stay non-null from then until unbind
    // runs.
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDescription1 = null;
    target.tvDescription2 = null;
    target.btnPositive = null;
  }
}
