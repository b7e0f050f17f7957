/*
 * ButterKnife binder for LoginSceneView. super.bind first fills progress and contentView, then
 * eight more fields are found by id. castView types passwordEdit, tvCountry, mobileEdit and
 * scrollView, while plain View fields are assigned directly. unbind clears the base fields first,
 * then these.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class LoginSceneView$$ViewBinder<T extends LoginSceneView> extends AbsActionSceneView$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = view;
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = view;
    view = finder.findRequiredView(source, R.id.weixin_btn, "field 'weixinLoginBtn'");
    target.weixinLoginBtn = view;
    view = finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'");
    // castView reports the field name if the view at this id is not an EditText.
    target.passwordEdit = finder.castView(view, R.id.password_edit, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
    view = finder.findRequiredView(source, R.id.mobile_edit, "field 'mobileEdit'");
    target.mobileEdit = finder.castView(view, R.id.mobile_edit, "field 'mobileEdit'");
    view = finder.findRequiredView(source, R.id.forgot_password_btn, "field 'forgotPasswordBtn'");
    target.forgotPasswordBtn = view;
    view = finder.findRequiredView(source, R.id.content, "field 'scrollView'");
    // This is the same R.id.content view the base binder stores as contentView. The layout's
    // content view must therefore be a ScrollView, or castView fails here.
    target.scrollView = finder.castView(view, R.id.content, "field 'scrollView'");
  }

  @Override public void unbind(T target) {
    // The base fields are cleared before this class's eight.
    super.unbind(target);
    target.backBtn = null;
    target.loginBtn = null;
    target.weixinLoginBtn = null;
    target.passwordEdit = null;
    target.tvCountry = null;
    target.mobileEdit = null;
    target.forgotPasswordBtn = null;
    target.scrollView = null;
  }
}
