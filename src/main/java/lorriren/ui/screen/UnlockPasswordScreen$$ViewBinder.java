/*
 * ButterKnife view binder for UnlockPasswordScreen that fills every annotated field from views
 * found under the source, and clears the same fields in unbind. Each lookup uses findRequiredView,
 * which fails with the quoted field description when the id is absent, so a layout missing any of
 * the seventeen ids stops binding at that point, with earlier fields already set.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class UnlockPasswordScreen$$ViewBinder<T extends lorriren.ui.screen.UnlockPasswordScreen> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The info text goes through castView to reach the field's TextView type, and castView reports
    // the same description if the view has another type.
    view = finder.findRequiredView(source, R.id.tv_set_password_info, "field 'tvSetPasswordInfo'");
    target.tvSetPasswordInfo = finder.castView(view, R.id.tv_set_password_info, "field 'tvSetPasswordInfo'");
    // The four indicator views are stored as plain View, so no cast is needed; the screen only
    // toggles their selected state as digits are typed.
    view = finder.findRequiredView(source, R.id.vw_password_1, "field 'vwPassword1'");
    target.vwPassword1 = view;
    view = finder.findRequiredView(source, R.id.vw_password_2, "field 'vwPassword2'");
    target.vwPassword2 = view;
    view = finder.findRequiredView(source, R.id.vw_password_3, "field 'vwPassword3'");
    target.vwPassword3 = view;
    view = finder.findRequiredView(source, R.id.vw_password_4, "field 'vwPassword4'");
    target.vwPassword4 = view;
    // Digit keys are bound in the order 1 to 9, then 0, and each is cast to TextView because the
    // screen reads the digit from its text.
    view = finder.findRequiredView(source, R.id.tv_password_1, "field 'tvPassword1'");
    target.tvPassword1 = finder.castView(view, R.id.tv_password_1, "field 'tvPassword1'");
    view = finder.findRequiredView(source, R.id.tv_password_2, "field 'tvPassword2'");
    target.tvPassword2 = finder.castView(view, R.id.tv_password_2, "field 'tvPassword2'");
    view = finder.findRequiredView(source, R.id.tv_password_3, "field 'tvPassword3'");
    target.tvPassword3 = finder.castView(view, R.id.tv_password_3, "field 'tvPassword3'");
    view = finder.findRequiredView(source, R.id.tv_password_4, "field 'tvPassword4'");
    target.tvPassword4 = finder.castView(view, R.id.tv_password_4, "field 'tvPassword4'");
    view = finder.findRequiredView(source, R.id.tv_password_5, "field 'tvPassword5'");
    target.tvPassword5 = finder.castView(view, R.id.tv_password_5, "field 'tvPassword5'");
    view = finder.findRequiredView(source, R.id.tv_password_6, "field 'tvPassword6'");
    target.tvPassword6 = finder.castView(view, R.id.tv_password_6, "field 'tvPassword6'");
    view = finder.findRequiredView(source, R.id.tv_password_7, "field 'tvPassword7'");
    target.tvPassword7 = finder.castView(view, R.id.tv_password_7, "field 'tvPassword7'");
    view = finder.findRequiredView(source, R.id.tv_password_8, "field 'tvPassword8'");
    target.tvPassword8 = finder.castView(view, R.id.tv_password_8, "field 'tvPassword8'");
    view = finder.findRequiredView(source, R.id.tv_password_9, "field 'tvPassword9'");
    target.tvPassword9 = finder.castView(view, R.id.tv_password_9, "field 'tvPassword9'");
    view = finder.findRequiredView(source, R.id.tv_password_0, "field 'tvPassword0'");
    target.tvPassword0 = finder.castView(view, R.id.tv_password_0, "field 'tvPassword0'");
    // Cancel and retrieve are TextViews too, and the screen's constructor gives them the same
    // click listener as the digits.
    view = finder.findRequiredView(source, R.id.tv_password_cancel, "field 'tvPasswordCancel'");
    target.tvPasswordCancel = finder.castView(view, R.id.tv_password_cancel, "field 'tvPasswordCancel'");
    // The field tvPasswordRetrieve is bound to the tv_retrieve_password id, so field and id names
    // do not follow the same word order.
    view = finder.findRequiredView(source, R.id.tv_retrieve_password, "field 'tvPasswordRetrieve'");
    target.tvPasswordRetrieve = finder.castView(view, R.id.tv_retrieve_password, "field 'tvPasswordRetrieve'");
  }

  /**
   * unbind only drops field references; click listeners the screen set stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvSetPasswordInfo = null;
    target.vwPassword1 = null;
    target.vwPassword2 = null;
    target.vwPassword3 = null;
    target.vwPassword4 = null;
    target.tvPassword1 = null;
    target.tvPassword2 = null;
    target.tvPassword3 = null;
    target.tvPassword4 = null;
    target.tvPassword5 = null;
    target.tvPassword6 = null;
    target.tvPassword7 = null;
    target.tvPassword8 = null;
    target.tvPassword9 = null;
    target.tvPassword0 = null;
    target.tvPasswordCancel = null;
    target.tvPasswordRetrieve = null;
  }
}
