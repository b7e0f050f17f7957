/*
 * ButterKnife binder for LastAccountSceneView. super.bind first fills progress and contentView,
 * then eleven more fields are found by id. Typed fields such as userText, passwordEdit, avatarView
 * and scrollView go through castView, while plain View fields are assigned directly. unbind clears
 * the base fields first, then these.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class LastAccountSceneView$$ViewBinder<T extends LastAccountSceneView> extends AbsActionSceneView$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = view;
    view = finder.findRequiredView(source, R.id.weixin_btn, "field 'weixinLoginBtn'");
    target.weixinLoginBtn = view;
    view = finder.findRequiredView(source, R.id.user_text, "field 'userText'");
    // castView fails with the field name in its message if the view at this id is not a TextView.
    target.userText = finder.castView(view, R.id.user_text, "field 'userText'");
    view = finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.password_edit, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'");
    target.registerBtn = view;
    view = finder.findRequiredView(source, R.id.switch_btn, "field 'switchAccountBtn'");
    target.switchAccountBtn = view;
    view = finder.findRequiredView(source, R.id.forgot_password_btn, "field 'forgotPasswordBtn'");
    target.forgotPasswordBtn = view;
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.user_avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.mobile_login_layout, "field 'mobileLoginLayout'");
    target.mobileLoginLayout = view;
    view = finder.findRequiredView(source, R.id.weixin_login_layout, "field 'weixinLoginLayout'");
    target.weixinLoginLayout = view;
    // R.id.content is bound twice in total: the base binder stores it as the View contentView, and
    // this binder stores it as scrollView. Both fields refer to one view, so the layout's content
    // view must be a ScrollView or castView fails.
    view = finder.findRequiredView(source, R.id.content, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.content, "field 'scrollView'");
  }

  @Override public void unbind(T target) {
    // After unbind every field here is null, so any handler that reaches these fields afterwards
    // would throw.
    super.unbind(target);
    target.loginBtn = null;
    target.weixinLoginBtn = null;
    target.userText = null;
    target.passwordEdit = null;
    target.registerBtn = null;
    target.switchAccountBtn = null;
    target.forgotPasswordBtn = null;
    target.avatarView = null;
    target.mobileLoginLayout = null;
    target.weixinLoginLayout = null;
    target.scrollView = null;
  }
}
