/*
 * Shows the last signed-in user so they can log in again. On attach it builds a
 * PasswordLoginPresenter and loads the user's avatar. It shows either the display name with the
 * Weixin layout or the full mobile with the mobile layout, and wires the login, Weixin, register,
 * switch and forgot buttons. It also adds a global layout listener on the activity's content root,
 * kept in two fields so onDetachedFromWindow can remove that same listener.
 */
package lorriren.ui.stage.auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.flow.FlowHelper;
import lorriren.model.data.User;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.stage.auth.account.PasswordLoginPresenter;

public final class LastAccountSceneView extends AbsActionSceneView {

    PasswordLoginPresenter presenter;

    @Bind(R.id.login_btn) View loginBtn;
    @Bind(R.id.weixin_btn) View weixinLoginBtn;
    @Bind(R.id.user_text) TextView userText;
    @Bind(R.id.password_edit) EditText passwordEdit;
    @Bind(R.id.register_btn) View registerBtn;
    @Bind(R.id.switch_btn) View switchAccountBtn;
    @Bind(R.id.forgot_password_btn) View forgotPasswordBtn;
    @Bind(R.id.user_avatar) ImageView avatarView;
    @Bind(R.id.mobile_login_layout) View mobileLoginLayout;
    @Bind(R.id.weixin_login_layout) View weixinLoginLayout;
    @Bind(R.id.content) ScrollView scrollView;


    private AvatarLoader avatarLoader;

    private ViewGroup keyboardLayoutRoot;
    private LastAccountKeyboardLayoutListener keyboardLayoutListener;

    public LastAccountSceneView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }


    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // In edit mode there is no avatar loader. The base class has already bound the views, so
        // only the loader and the repeated bind are skipped.
        if (isInEditMode()) {
            return;
        }
        // The loader is made here, and onAttachedToWindow uses it, so inflation must finish before
        // attach.
        avatarLoader = new AvatarLoader(getContext());
        ButterKnife.bind(this);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        presenter = new PasswordLoginPresenter(getContext());

        User lastUser = presenter.getUser();
        // The user passed in is the one the presenter returned at attach time.
        avatarLoader.loadUserAvatar(lastUser, avatarView, 1);
        int interval = presenter.getInterval();
        // Only the value 1 picks the Weixin layout and the display name. Any other value, for
        // example 0 or 2, shows the full mobile and the mobile layout.
        if (interval == 1) {
            userText.setText(lastUser.getDisplayName());
            weixinLoginLayout.setVisibility(VISIBLE);
            mobileLoginLayout.setVisibility(GONE);
        } else {
            userText.setText(lastUser.getFullMobile());
            weixinLoginLayout.setVisibility(GONE);
            mobileLoginLayout.setVisibility(VISIBLE);
        }
        // The login handler gets lastUser as read at attach time. A change to the presenter's user
        // after that is not seen by this handler.
        loginBtn.setOnClickListener(new LastAccountLoginClick(this, lastUser));
        weixinLoginBtn.setOnClickListener(new LastAccountForgotClick(this));
        registerBtn.setOnClickListener(new LastAccountBackClick(this));
        switchAccountBtn.setOnClickListener(new LastAccountSwitchClick(this));
        forgotPasswordBtn.setOnClickListener(new LastAccountOtherClick(this));
        // The layout listener goes on the activity's content root, not on this view, is added
        // again on every attach and removed on detach.
        ViewGroup rootView =
                (ViewGroup) FlowHelper.getActivity(getContext()).findViewById(
                        android.R.id.content);
        // The root and listener are stored so detach can remove this exact instance. A listener
        // left on the root would keep this view alive and keep firing after detach.
        keyboardLayoutRoot = rootView;
        keyboardLayoutListener = new LastAccountKeyboardLayoutListener(this, rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override protected void onDetachedFromWindow() {
        // Both fields stay null in edit mode, because attach returns before setting them. The
        // check also covers a detach with no matching attach.
        if (keyboardLayoutRoot != null && keyboardLayoutListener != null) {
            keyboardLayoutRoot.getViewTreeObserver().removeGlobalOnLayoutListener(
                    keyboardLayoutListener);
        }
        keyboardLayoutRoot = null;
        keyboardLayoutListener = null;
        // super runs last, after this view's listener is removed.
        super.onDetachedFromWindow();
    }
}
