/*
 * Account-security settings screen that binds its views from the activity's window, gives the
 * toolbar a title and back navigation, attaches a click handler to the reset-password row, and
 * shows the account's full mobile number from a quota.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import rx.subjects.PublishSubject;
import lorriren.model.data.AccountQuota;
import lorriren.ui.BaseScreen;

public class AccountSettingScreen extends BaseScreen {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.mobile_item)
    View mobileItem;

    @Bind(R.id.tv_mobile)
    TextView tvMobile;

    @Bind(R.id.reset_password_item)
    View resetPasswordItem;

    public PublishSubject<View> viewSubject = PublishSubject.create();

    public AccountSettingScreen(Activity activity) {
        // Binding must come first, because the lines below use the bound toolbar and row, which
        // are null until then; the views must already exist in the activity's window.
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        toolbar.setTitle(R.string.setting_account_security);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new AccountSettingBackListener(this, activity));

        resetPasswordItem.setOnClickListener(new AccountSettingClickListener(this));
    }

    public void showMobile(AccountQuota quota) {
        // A null quota leaves the current text unchanged.
        if (quota != null) {
            tvMobile.setText(quota.getFullMobile());
        }
    }
}
