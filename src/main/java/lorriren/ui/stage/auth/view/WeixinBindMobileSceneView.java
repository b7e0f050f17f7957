/*
 * Screen where a Weixin user enters a mobile number to bind. Views are bound after inflation. Each
 * attach creates a presenter, shows the Weixin user's avatar and name, fills in the region code
 * and the local number, and wires the back, country and request-code clicks.
 */
package lorriren.ui.stage.auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.model.data.ParcelItem;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.stage.auth.account.WeixinBindMobilePresenter;
import solid.e.PhoneNumbers;

public final class WeixinBindMobileSceneView extends AbsActionSceneView {
    @Bind(R.id.back_btn)
    View backBtn;
    @Bind(R.id.request_code_btn)
    View requestCodeBtn;
    @Bind(R.id.tv_country)
    TextView tvCountry;
    @Bind(R.id.mobile_edit)
    EditText mobileEdit;
    @Bind(R.id.avatar)
    ImageView avatarView;
    @Bind(R.id.name)
    TextView nameView;

    /**
     * Created only outside edit mode. onAttachedToWindow returns early in edit mode, so the loader
     * is never used while it is null.
     */
    private AvatarLoader avatarLoader;

    /**
     * Replaced on every attach, and null until the first attach.
     */
    WeixinBindMobilePresenter presenter;

    public WeixinBindMobileSceneView(Context context, AttributeSet attrs) {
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
        // Layout previews skip all presenter, loader and phone-number lookups.
        if (isInEditMode()) {
            return;
        }

        // ButterKnife.bind in onFinishInflate must already have run, since everything below uses
        // the bound fields.
        presenter = new WeixinBindMobilePresenter(getContext());

        ParcelItem weixinUser = presenter.getWeixinUser();
        avatarLoader.loadUrlAvatar(weixinUser, avatarView, 1);
        nameView.setText(weixinUser.name);
        backBtn.setOnClickListener(new WeixinBindMobileBackClick(this));

        // 地区配置
        ObjectStore objectStore = (ObjectStore) App.getInstance().getBean("share_bucket");
        // A non-empty region saved in the shared session takes precedence; otherwise the device's
        // country code is shown.
        String region = (String)objectStore.getSession("share.region_code");
        if (!TextUtils.isEmpty(region)) {
            tvCountry.setText(region);
        } else {
            tvCountry.setText(PhoneNumbers.getCountryCode());
        }
        tvCountry.setOnClickListener(new WeixinBindMobileCancelClick(this));
        // The mobile field is prefilled with the device's local number on each attach.
        mobileEdit.setText(PhoneNumbers.getLocalNumber(getContext()));

        requestCodeBtn.setOnClickListener(new WeixinBindMobileSubmitClick(this));
    }
}
