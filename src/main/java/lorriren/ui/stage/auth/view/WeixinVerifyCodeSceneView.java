/*
 * Verify-code screen for the Weixin flow, with two layouts: one finishes registration for a new
 * account, the other binds Weixin to an existing account. Views are bound after inflation. Each
 * attach creates an AuthPresenter, starts a one-second countdown, picks the layout by whether
 * presenter.getUserAccount() is null, and wires the back, verify and resend clicks. tickCountdown
 * turns the presenter's remaining value into the resend button's state.
 */
package lorriren.ui.stage.auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.ParcelItem;
import lorriren.model.data.User;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.stage.auth.account.AuthPresenter;

import java.util.concurrent.TimeUnit;

public final class WeixinVerifyCodeSceneView extends AbsActionSceneView {
    // 验证码
    @Bind(R.id.verify_btn)
    TextView verifyBtn;
    @Bind(R.id.code_edit)
    EditText codeEdit;
    @Bind(R.id.resend_btn)
    TextView resendBtn;

    // 手机
    @Bind(R.id.mobile)
    TextView mobileText;

    // 注册账号
    @Bind(R.id.register_layout)
    View registerLayout;

    // 绑定账号
    @Bind(R.id.bind_layout)
    View bindLayout;
    @Bind(R.id.user_avatar)
    ImageView userAvatarView;
    @Bind(R.id.user_name)
    TextView userNameView;
    @Bind(R.id.weixin_avatar)
    ImageView weixinAvatarView;
    @Bind(R.id.weixin_name)
    TextView weixinNameView;
    @Bind(R.id.bind_title)
    TextView bindTitle;

    @Bind(R.id.back_btn)
    View backBtn;

    /**
     * Created only outside edit mode, and used only in the bind branch of onAttachedToWindow.
     */
    private AvatarLoader avatarLoader;

    /**
     * Created anew on each attach and read by tickCountdown, so countdown ticks need an attached
     * view.
     */
    AuthPresenter presenter;

    public WeixinVerifyCodeSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        if (!isInEditMode()) {
            avatarLoader = new AvatarLoader(getContext());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }

        presenter = new AuthPresenter(getContext());

        backBtn.setOnClickListener(new WeixinVerifyCodeBackClick(this));

        // The countdown starts before the layout is chosen, and each attach adds another interval
        // subscription.
        startCountdown();

        User userAccount = presenter.getUserAccount();
        // A null account shows the register layout with the account text. Otherwise the bind
        // layout shows both the Weixin user and the existing user.
        if (userAccount == null) {
            registerLayout.setVisibility(View.VISIBLE);
            bindLayout.setVisibility(View.GONE);

            mobileText.setText(presenter.getAccount());
            verifyBtn.setText(R.string.weixin_complete_register);
        } else {
            registerLayout.setVisibility(View.GONE);
            bindLayout.setVisibility(View.VISIBLE);

            bindTitle.setText(getContext().getString(R.string.weixin_bind_mobile_title1, userAccount.getDisplayName()));
            ParcelItem weixinUser = presenter.getUserInfo();
            avatarLoader.loadUrlAvatar(weixinUser, weixinAvatarView, 1);
            weixinNameView.setText(weixinUser.name);

            avatarLoader.loadUserAvatar(userAccount, userAvatarView, 1);
            userNameView.setText(userAccount.getDisplayName());

            verifyBtn.setText(R.string.weixin_bind_exist_account);
        }

        // Both branches end up with the same verify and resend listeners; only the labels and the
        // visible layout differ.
        verifyBtn.setOnClickListener(new WeixinVerifyCodeSubmitClick(this));
        resendBtn.setOnClickListener(new WeixinVerifyCodeResendClick(this));
    }

    /**
     * Returns true once the wait is over. For example, a remain of 30 disables the button with a
     * remaining-time label, while 0 or less enables it and returns true.
     */
    final boolean tickCountdown() {
        boolean timeout = false;
        int remain = presenter.getWeixinBindStatus();
        if (remain > 0) {
            resendBtn.setEnabled(false);
            resendBtn.setText(getContext().getString(R.string.resend_code_remain, remain));
        } else {
            resendBtn.setEnabled(true);
            resendBtn.setText(getContext().getString(R.string.resend_code, remain));
            timeout = true;
        }
        return timeout;
    }

    final void startCountdown() {
        // Emits immediately and then every second, observed on the main thread so the subscriber
        // can update views.
        addSubscription(rx.Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new WeixinVerifyCodeCountdownSubscriber(this)));
    }
}
