/*
 * Binds ResetPasswordSceneView's back and submit buttons, code and password inputs, phone text and
 * resend button, after the AbsActionSceneView binder has handled the base fields. Each lookup is
 * required and the typed fields are cast, so a missing id or a wrong view type fails during bind,
 * naming the field. unbind calls the base first and then clears every field it set.
 */
package lorriren.ui.stage.auth.view;

import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class ResetPasswordSceneView$$ViewBinder<T extends ResetPasswordSceneView>
    extends AbsActionSceneView$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.backBtn = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.btn = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.codeEdit = finder.castView(finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'"), R.id.code_edit, "field 'codeEdit'");
    target.passwordEdit = finder.castView(finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'"), R.id.password_edit, "field 'passwordEdit'");
    target.mobileText = finder.castView(finder.findRequiredView(source, R.id.mobile, "field 'mobileText'"), R.id.mobile, "field 'mobileText'");
    target.resendBtn = finder.castView(finder.findRequiredView(source, R.id.resend_btn, "field 'resendBtn'"), R.id.resend_btn, "field 'resendBtn'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.backBtn = null;
    target.btn = null;
    target.codeEdit = null;
    target.passwordEdit = null;
    target.mobileText = null;
    target.resendBtn = null;
  }
}
