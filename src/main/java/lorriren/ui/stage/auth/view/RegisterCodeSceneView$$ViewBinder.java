/*
 * Binds RegisterCodeSceneView's fields to views in its layout, on top of what the
 * AbsActionSceneView binder sets. Each lookup is required, so a missing id fails at bind time with
 * the quoted field name in the message. The cast calls also fail if a view is not of the declared
 * type. unbind runs the base class first and then clears every field this binder set.
 */
package lorriren.ui.stage.auth.view;

import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class RegisterCodeSceneView$$ViewBinder<T extends RegisterCodeSceneView>
    extends AbsActionSceneView$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.verifyBtn = finder.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn'");
    target.codeEdit = finder.castView(finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'"), R.id.code_edit, "field 'codeEdit'");
    target.mobileText = finder.castView(finder.findRequiredView(source, R.id.mobile, "field 'mobileText'"), R.id.mobile, "field 'mobileText'");
    target.backBtn = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.resendBtn = finder.castView(finder.findRequiredView(source, R.id.resend_btn, "field 'resendBtn'"), R.id.resend_btn, "field 'resendBtn'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.verifyBtn = null;
    target.codeEdit = null;
    target.mobileText = null;
    target.backBtn = null;
    target.resendBtn = null;
  }
}
