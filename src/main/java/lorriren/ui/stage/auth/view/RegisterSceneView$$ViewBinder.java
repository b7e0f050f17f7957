/*
 * Binds the phone-registration form of RegisterSceneView after the AbsActionSceneView binder has
 * bound the base fields. It sets the register and back buttons, the name, password and mobile
 * inputs, the country text and the scrolling container. Every lookup is required and the typed
 * ones are cast, so a missing id or a wrong view type fails during bind, naming the field.
 */
package lorriren.ui.stage.auth.view;

import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class RegisterSceneView$$ViewBinder<T extends RegisterSceneView>
    extends AbsActionSceneView$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.registerBtn = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'");
    target.nameEdit = finder.castView(finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'"), R.id.name_edit, "field 'nameEdit'");
    target.passwordEdit = finder.castView(finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'"), R.id.password_edit, "field 'passwordEdit'");
    target.tvCountry = finder.castView(finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'"), R.id.tv_country, "field 'tvCountry'");
    target.mobileEdit = finder.castView(finder.findRequiredView(source, R.id.mobile_edit, "field 'mobileEdit'"), R.id.mobile_edit, "field 'mobileEdit'");
    target.backBtn = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    // The view with id content is stored as scrollView, so in this layout that id must be a
    // ScrollView.
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.content, "field 'scrollView'"), R.id.content, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.registerBtn = null;
    target.nameEdit = null;
    target.passwordEdit = null;
    target.tvCountry = null;
    target.mobileEdit = null;
    target.backBtn = null;
    target.scrollView = null;
  }
}
