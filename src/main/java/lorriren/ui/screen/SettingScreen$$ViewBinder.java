/*
 * Connects a SettingScreen's thirteen view fields to the activity's views. bind looks each one up
 * by id, casts it where the field is a TextView or SwitchCompat, and fails through
 * findRequiredView if any id is absent. unbind clears every one of the same fields.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class SettingScreen$$ViewBinder<T extends SettingScreen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // Row containers are plain View fields, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.account_security_item, "field 'accountSecurityItem'");
    target.accountSecurityItem = view;
    view = finder.findRequiredView(source, R.id.secret_password_item, "field 'secretPasswordItem'");
    target.secretPasswordItem = view;
    view = finder.findRequiredView(source, R.id.tv_secret_type, "field 'tvSecretType'");
    target.tvSecretType = finder.castView(view, R.id.tv_secret_type, "field 'tvSecretType'");
    view = finder.findRequiredView(source, R.id.dir_item, "field 'dirItem'");
    target.dirItem = view;
    // Cast to the SwitchCompat field type so the screen can attach checked-change listeners and
    // set the checked state.
    view = finder.findRequiredView(source, R.id.sync_check, "field 'syncCheck'");
    target.syncCheck = finder.castView(view, R.id.sync_check, "field 'syncCheck'");
    // The row holding the mobile switch is bound separately from the switch itself, letting the
    // screen enable or disable the whole row.
    view = finder.findRequiredView(source, R.id.sync_in_mobile_check_item, "field 'syncInMobileCheckItem'");
    target.syncInMobileCheckItem = view;
    view = finder.findRequiredView(source, R.id.sync_in_mobile_check, "field 'syncInMobileCheck'");
    target.syncInMobileCheck = finder.castView(view, R.id.sync_in_mobile_check, "field 'syncInMobileCheck'");
    view = finder.findRequiredView(source, R.id.about_item, "field 'aboutItem'");
    target.aboutItem = view;
    view = finder.findRequiredView(source, R.id.check_update_item, "field 'checkUpdateItem'");
    target.checkUpdateItem = view;
    view = finder.findRequiredView(source, R.id.current_version_text, "field 'currentVersionTextView'");
    target.currentVersionTextView = finder.castView(view, R.id.current_version_text, "field 'currentVersionTextView'");
    view = finder.findRequiredView(source, R.id.build, "field 'buildTextView'");
    target.buildTextView = finder.castView(view, R.id.build, "field 'buildTextView'");
    view = finder.findRequiredView(source, R.id.logout_item, "field 'logoutItem'");
    target.logoutItem = view;
  }

  /**
   * Nulling all thirteen fields stops the screen from keeping the activity's views reachable after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.accountSecurityItem = null;
    target.secretPasswordItem = null;
    target.tvSecretType = null;
    target.dirItem = null;
    target.syncCheck = null;
    target.syncInMobileCheckItem = null;
    target.syncInMobileCheck = null;
    target.aboutItem = null;
    target.checkUpdateItem = null;
    target.currentVersionTextView = null;
    target.buildTextView = null;
    target.logoutItem = null;
  }
}
