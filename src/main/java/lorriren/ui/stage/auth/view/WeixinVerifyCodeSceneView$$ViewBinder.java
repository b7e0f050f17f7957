/*
 * ButterKnife binder for the Weixin verify-code scene. After the parent binder runs, it looks up
 * twelve views by id and casts the typed ones. On unbind it clears the same twelve fields.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class WeixinVerifyCodeSceneView$$ViewBinder<T extends WeixinVerifyCodeSceneView> extends AbsActionSceneView$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Every lookup is required: a missing id fails the binding, and the quoted field text is
        // used in the error.
        view = finder.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn'");
        target.verifyBtn = finder.castView(view, R.id.verify_btn, "field 'verifyBtn'");
        view = finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'");
        target.codeEdit = finder.castView(view, R.id.code_edit, "field 'codeEdit'");
        view = finder.findRequiredView(source, R.id.mobile, "field 'mobileText'");
        target.mobileText = finder.castView(view, R.id.mobile, "field 'mobileText'");
        view = finder.findRequiredView(source, R.id.register_layout, "field 'registerLayout'");
        // registerLayout, bindLayout and backBtn are plain View fields, so they are assigned
        // without castView.
        target.registerLayout = view;
        view = finder.findRequiredView(source, R.id.bind_layout, "field 'bindLayout'");
        target.bindLayout = view;
        // These five lines do the lookup and the cast in one expression, with the same result as
        // the two-step form above.
        target.userAvatarView = finder.castView((View) finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatarView'"), R.id.user_avatar, "field 'userAvatarView'");
        target.userNameView = finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field 'userNameView'"), R.id.user_name, "field 'userNameView'");
        target.weixinAvatarView = finder.castView((View) finder.findRequiredView(source, R.id.weixin_avatar, "field 'weixinAvatarView'"), R.id.weixin_avatar, "field 'weixinAvatarView'");
        target.weixinNameView = finder.castView((View) finder.findRequiredView(source, R.id.weixin_name, "field 'weixinNameView'"), R.id.weixin_name, "field 'weixinNameView'");
        target.bindTitle = finder.castView((View) finder.findRequiredView(source, R.id.bind_title, "field 'bindTitle'"), R.id.bind_title, "field 'bindTitle'");
        view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
        target.backBtn = view;
        view = finder.findRequiredView(source, R.id.resend_btn, "field 'resendBtn'");
        target.resendBtn = finder.castView(view, R.id.resend_btn, "field 'resendBtn'");
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are released first, then this scene's twelve, leaving no view
        // references after unbind.
        super.unbind(target);
        target.verifyBtn = null;
        target.codeEdit = null;
        target.mobileText = null;
        target.registerLayout = null;
        target.bindLayout = null;
        target.userAvatarView = null;
        target.userNameView = null;
        target.weixinAvatarView = null;
        target.weixinNameView = null;
        target.bindTitle = null;
        target.backBtn = null;
        target.resendBtn = null;
    }
}
