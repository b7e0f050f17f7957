/*
 * Copies the seventeen views of a four-digit password pad from a source hierarchy into the fields
 * of a SetPasswordScreen. These are a prompt text, the container that slides out, four indicator
 * views, ten digit keys and one cancel key. Each id goes through findRequiredView, which throws
 * with the field name when the id is missing. Indicator views are stored as plain Views, and all
 * the others are cast to their field types. unbind nulls the same seventeen fields again.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class SetPasswordScreen$$ViewBinder<T extends SetPasswordScreen> implements ButterKnife.ViewBinder<T> {
  /**
   * SetPasswordScreen calls this through ButterKnife.bind with the window's decor view, and
   * attaches click listeners to the keys right after it returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_set_password_info, "field 'tvSetPasswordInfo'");
    target.tvSetPasswordInfo = finder.castView(view, R.id.tv_set_password_info, "field 'tvSetPasswordInfo'");
    view = finder.findRequiredView(source, R.id.ll_password_info_container, "field 'llPasswordInfoContainer'");
    target.llPasswordInfoContainer = finder.castView(view, R.id.ll_password_info_container, "field 'llPasswordInfoContainer'");
    // The four indicators only need setSelected, so no cast is made.
    view = finder.findRequiredView(source, R.id.vw_password_1, "field 'vwPassword1'");
    target.vwPassword1 = view;
    view = finder.findRequiredView(source, R.id.vw_password_2, "field 'vwPassword2'");
    target.vwPassword2 = view;
    view = finder.findRequiredView(source, R.id.vw_password_3, "field 'vwPassword3'");
    target.vwPassword3 = view;
    view = finder.findRequiredView(source, R.id.vw_password_4, "field 'vwPassword4'");
    target.vwPassword4 = view;
    // Digit keys are cast to TextView because onDigitInput appends each key's text to the
    // password.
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
    // The cancel key's label changes between cancel and clear, so it is kept as a TextView.
    view = finder.findRequiredView(source, R.id.tv_password_cancel, "field 'tvPasswordCancel'");
    target.tvPasswordCancel = finder.castView(view, R.id.tv_password_cancel, "field 'tvPasswordCancel'");
  }

  /**
   * Also releases the keys that still point at the screen as their click listener.
   */
  @Override public void unbind(T target) {
    target.tvSetPasswordInfo = null;
    target.llPasswordInfoContainer = null;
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
  }
}
