/*
 * ButterKnife binder for ForgotPasswordSceneView. super.bind first fills progress and contentView.
 * Then the back button, request-code button, country label and mobile field are found by id.
 * castView converts a view to the field's declared TextView or EditText type, and unbind clears
 * the same fields after the base's.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class ForgotPasswordSceneView$$ViewBinder<T extends ForgotPasswordSceneView> extends AbsActionSceneView$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = view;
    view = finder.findRequiredView(source, R.id.request_code_btn, "field 'requestCodeBtn'");
    target.requestCodeBtn = view;
    view = finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'");
    // Only typed fields go through castView; plain View fields are assigned directly.
    target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
    view = finder.findRequiredView(source, R.id.mobile_edit, "field 'mobileEdit'");
    target.mobileEdit = finder.castView(view, R.id.mobile_edit, "field 'mobileEdit'");
  }

  @Override public void unbind(T target) {
    // The base fields are cleared first, then this class's four.
    super.unbind(target);
    target.backBtn = null;
    target.requestCodeBtn = null;
    target.tvCountry = null;
    target.mobileEdit = null;
  }
}
