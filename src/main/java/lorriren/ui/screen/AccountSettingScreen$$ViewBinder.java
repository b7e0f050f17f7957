/*
 * Fills an AccountSettingScreen's four view fields from a view hierarchy and clears them again, so
 * the screen can use its toolbar, mobile row, mobile text and reset-password row once bound.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class AccountSettingScreen$$ViewBinder<T extends AccountSettingScreen> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a missing id fails here instead of leaving a null field, and
        // castView fails when the view is not of the field's type.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.mobile_item, "field 'mobileItem'");
        target.mobileItem = view;
        view = (View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
        view = (View) finder.findRequiredView(source, R.id.reset_password_item, "field 'resetPasswordItem'");
        target.resetPasswordItem = view;
    }

    @Override
    public void unbind(T target) {
        // After this the screen must not touch these fields, as all four are null.
        target.toolbar = null;
        target.mobileItem = null;
        target.tvMobile = null;
        target.resetPasswordItem = null;
    }
}
