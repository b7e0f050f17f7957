/*
 * ButterKnife binder for the Weixin bind-mobile scene. It binds six views after the parent binder
 * has run, and on unbind it clears the same six fields.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class WeixinBindMobileSceneView$$ViewBinder<T extends WeixinBindMobileSceneView> extends AbsActionSceneView$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted field description if the id is missing from the
        // layout. castView converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
        target.backBtn = view;
        view = finder.findRequiredView(source, R.id.request_code_btn, "field 'requestCodeBtn'");
        target.requestCodeBtn = view;
        view = finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'");
        target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
        view = finder.findRequiredView(source, R.id.mobile_edit, "field 'mobileEdit'");
        target.mobileEdit = finder.castView(view, R.id.mobile_edit, "field 'mobileEdit'");
        target.avatarView = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatarView'"), R.id.avatar, "field 'avatarView'");
        target.nameView = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'nameView'"), R.id.name, "field 'nameView'");
    }

    @Override
    public void unbind(T target) {
        // This scene's fields are cleared after the parent unbind, so the scene keeps no view
        // references once unbound.
        super.unbind(target);
        target.backBtn = null;
        target.requestCodeBtn = null;
        target.tvCountry = null;
        target.mobileEdit = null;
        target.avatarView = null;
        target.nameView = null;
    }
}
