/*
 * Phone-number login screen. On attach it builds a PhoneLoginPresenter, shows a country code taken
 * from the session or the device, and may prefill mobileEdit. It wires the back, country, login,
 * forgot and Weixin clicks and adds a global layout listener on the activity's content root.
 * Detach removes that listener through the two fields that hold it, so each attach is balanced by
 * one removal. Nothing is wired in edit mode.
 */
package lorriren.ui.stage.auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.flow.FlowHelper;
import lorriren.ui.stage.auth.account.PhoneLoginPresenter;
import solid.e.PhoneNumbers;

public final class LoginSceneView extends AbsActionSceneView {

    PhoneLoginPresenter presenter;
    ObjectStore shareBucket;

    @Bind(R.id.back_btn) View backBtn;
    @Bind(R.id.login_btn) View loginBtn;
    @Bind(R.id.weixin_btn) View weixinLoginBtn;
    @Bind(R.id.password_edit) EditText passwordEdit;
    @Bind(R.id.tv_country) TextView tvCountry;
    @Bind(R.id.mobile_edit) EditText mobileEdit;
    @Bind(R.id.forgot_password_btn) View forgotPasswordBtn;
    @Bind(R.id.content) ScrollView scrollView;
    private ViewGroup keyboardRoot;
    private LoginKeyboardLayoutListener keyboardListener;

    public LoginSceneView(Context ctx, AttributeSet attr) {
        super(ctx, attr);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // The base class has already bound every field through this class's binder, so this
        // repeats the lookups.
        ButterKnife.bind(this);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Returning early keeps the layout preview from reaching App beans, which also leaves
        // keyboardRoot and keyboardListener null.
        if (isInEditMode()) {
            return;
        }
        presenter = new PhoneLoginPresenter(getContext());
        shareBucket = App.getInstance().getBean("share_bucket");
        backBtn.setOnClickListener(new LoginRegionRegisterClick(this));

        shareBucket = App.getInstance().getBean("share_bucket");
        // The session value wins. When it is null or empty, the device country code from
        // PhoneNumbers is shown.
        String regionCode = (String)shareBucket.getSession("share.region_code");
        if(!TextUtils.isEmpty(regionCode)) {
            tvCountry.setText(regionCode);
        } else {
            String phoneCountryCode = PhoneNumbers.getCountryCode();
            tvCountry.setText(phoneCountryCode);
        }
        tvCountry.setOnClickListener(new LoginRegionLoginClick(this));
        // When the presenter's getRegionCode is non-empty, that value fills mobileEdit and focus
        // moves to the password field. For example, a value of "13800000000" lands in mobileEdit
        // with the cursor in passwordEdit.
        if (!TextUtils.isEmpty(presenter.getRegionCode())) {
            mobileEdit.setText(presenter.getRegionCode());
            passwordEdit.requestFocus();
        }
        loginBtn.setOnClickListener(new LoginSubmitClick(this));
        forgotPasswordBtn.setOnClickListener(new LoginRegionResetClick(this));
        weixinLoginBtn.setOnClickListener(new LoginRegionForgotClick(this));
        // The layout listener goes on the activity's content root, not on this view; it is added
        // on every attach and removed on detach.
        ViewGroup contentView =
                (ViewGroup) FlowHelper.getActivity(getContext()).findViewById(
                        android.R.id.content);
        // These are stored so detach removes the same listener instance from the same root.
        keyboardRoot = contentView;
        keyboardListener = new LoginKeyboardLayoutListener(this, contentView);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override protected void onDetachedFromWindow() {
        // Both fields are null when attach returned early in edit mode, so the removal is skipped
        // then.
        if (keyboardRoot != null && keyboardListener != null) {
            keyboardRoot.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        }
        keyboardRoot = null;
        keyboardListener = null;
        // super runs after the listener is gone.
        super.onDetachedFromWindow();
    }

}
