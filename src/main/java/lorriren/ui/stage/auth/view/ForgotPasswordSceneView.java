/*
 * Forgot-password screen. On attach it builds a ForgotPasswordPresenter, shows a country code and
 * wires the back, country and request-code clicks. Nothing is wired in the layout editor's edit
 * mode.
 */
package lorriren.ui.stage.auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.ui.stage.auth.account.ForgotPasswordPresenter;
import solid.e.PhoneNumbers;

public final class ForgotPasswordSceneView extends AbsActionSceneView {

    ForgotPasswordPresenter presenter;

    @Bind(R.id.back_btn) View backBtn;
    @Bind(R.id.request_code_btn) View requestCodeBtn;
    @Bind(R.id.tv_country) TextView tvCountry;
    @Bind(R.id.mobile_edit) EditText mobileEdit;

    public ForgotPasswordSceneView(Context ctx, AttributeSet attr) {
        super(ctx, attr);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // The base class already binds through this class's binder, so this call repeats the same
        // lookups.
        ButterKnife.bind(this);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Returning early keeps the layout preview from reaching the App beans and building a
        // presenter.
        if (isInEditMode()) {
            return;
        }
        presenter = new ForgotPasswordPresenter(getContext());
        backBtn.setOnClickListener(new ForgotPasswordSubmitClickListener(this));

        ObjectStore shareBucket = App.getInstance().getBean("share_bucket");
        // A region code saved in the session takes priority. When it is null or empty, the device
        // country code from PhoneNumbers is shown instead.
        String regionCode = (String) shareBucket.getSession("share.region_code");
        if (!TextUtils.isEmpty(regionCode)) {
            tvCountry.setText(regionCode);
        } else {
            String phoneCountryCode = PhoneNumbers.getCountryCode();
            tvCountry.setText(phoneCountryCode);
        }
        // Listeners are created on each attach and hold this view.
        tvCountry.setOnClickListener(new ForgotPasswordCloseClickListener(this));
        requestCodeBtn.setOnClickListener(new ForgotPasswordSubmitClick(this));
    }
}
