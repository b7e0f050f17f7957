/*
 * Copies ten views from a source view hierarchy into the package-visible fields of a
 * SecretSettingScreen, and clears them again on unbind. Each id is looked up with
 * findRequiredView, which throws when the id is missing and names the field in the message. Typed
 * fields then go through castView, while plain View fields take the found view as is.
 * SecretSettingScreen.initViews uses these fields right after ButterKnife.bind, so every id must
 * exist in the window's layout.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class SecretSettingScreen$$ViewBinder<T extends SecretSettingScreen> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root searched for each id. SecretSettingScreen passes its window's decor view
   * through ButterKnife.bind, so ids from any part of the activity's layout resolve here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.secret_password_switcher, "field 'secretPasswordSwitcher'");
    target.secretPasswordSwitcher = finder.castView(view, R.id.secret_password_switcher, "field 'secretPasswordSwitcher'");
    view = finder.findRequiredView(source, R.id.verification_part, "field 'verificationPart'");
    target.verificationPart = view;
    view = finder.findRequiredView(source, R.id.secret_verification_item, "field 'secretVerificationItem'");
    target.secretVerificationItem = view;
    view = finder.findRequiredView(source, R.id.iv_secret_verification_icon, "field 'secretVerificationIcon'");
    target.secretVerificationIcon = finder.castView(view, R.id.iv_secret_verification_icon, "field 'secretVerificationIcon'");
    view = finder.findRequiredView(source, R.id.app_verification_item, "field 'appVerificationItem'");
    target.appVerificationItem = view;
    view = finder.findRequiredView(source, R.id.iv_app_verification_icon, "field 'appVerificationIcon'");
    target.appVerificationIcon = finder.castView(view, R.id.iv_app_verification_icon, "field 'appVerificationIcon'");
    view = finder.findRequiredView(source, R.id.password_part, "field 'passwordPart'");
    target.passwordPart = view;
    view = finder.findRequiredView(source, R.id.change_password_item, "field 'changePasswordItem'");
    target.changePasswordItem = view;
    view = finder.findRequiredView(source, R.id.forgot_password_item, "field 'forgotPasswordItem'");
    target.forgotPasswordItem = view;
  }

  /**
   * Drops every reference that bind set. Any later use of these fields by the screen throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.secretPasswordSwitcher = null;
    target.verificationPart = null;
    target.secretVerificationItem = null;
    target.secretVerificationIcon = null;
    target.appVerificationItem = null;
    target.appVerificationIcon = null;
    target.passwordPart = null;
    target.changePasswordItem = null;
    target.forgotPasswordItem = null;
  }
}
