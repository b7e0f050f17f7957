/*
 * Fills ConfirmDialog's image, title, two description and two button fields from its layout, and
 * clears them again; bind must follow setContentView so the ids can be found.
 */
package lorriren.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class ConfirmDialog$$ViewBinder<T extends ConfirmDialog> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView locates the id in source and fails with the
    // quoted field name if it is absent, then castView converts the view to the field's declared
    // type and fails the same way on a type mismatch.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.<ImageView>castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_description1, "field 'tvDescription1'");
    target.tvDescription1 = finder.<TextView>castView(view, R.id.tv_description1, "field 'tvDescription1'");
    view = finder.findRequiredView(source, R.id.tv_description2, "field 'tvDescription2'");
    target.tvDescription2 = finder.<TextView>castView(view, R.id.tv_description2, "field 'tvDescription2'");
    view = finder.findRequiredView(source, R.id.btn_negative, "field 'btnNegative'");
    target.btnNegative = finder.<Button>castView(view, R.id.btn_negative, "field 'btnNegative'");
    view = finder.findRequiredView(source, R.id.btn_positive, "field 'btnPositive'");
    target.btnPositive = finder.<Button>castView(view, R.id.btn_positive, "field 'btnPositive'");
  }

  /**
   * Nulls all six fields, the same set that bind assigns.
   */
  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDescription1 = null;
    target.tvDescription2 = null;
    target.btnNegative = null;
    target.btnPositive = null;
  }
}
