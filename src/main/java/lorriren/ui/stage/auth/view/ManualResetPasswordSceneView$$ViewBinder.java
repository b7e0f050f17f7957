/*
 * ButterKnife binder for ManualResetPasswordSceneView. super.bind first fills progress and
 * contentView. Then six fields are found by id, and every one goes through castView to its
 * declared type: ImageView, Button, two EditTexts and two TextViews. unbind clears the base
 * fields, then these six.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class ManualResetPasswordSceneView$$ViewBinder<T extends ManualResetPasswordSceneView> extends AbsActionSceneView$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'");
    target.codeEdit = finder.castView(view, R.id.code_edit, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.password_edit, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobileText'");
    // castView fails with the field name if the R.id.mobile view is not a TextView.
    target.mobileText = finder.castView(view, R.id.mobile, "field 'mobileText'");
    view = finder.findRequiredView(source, R.id.resend_btn, "field 'resendBtn'");
    target.resendBtn = finder.castView(view, R.id.resend_btn, "field 'resendBtn'");
  }

  @Override public void unbind(T target) {
    // After this every bound field is null, so a click or subscriber reaching them later would
    // throw.
    super.unbind(target);
    target.btnBack = null;
    target.btnOk = null;
    target.codeEdit = null;
    target.passwordEdit = null;
    target.mobileText = null;
    target.resendBtn = null;
  }
}
