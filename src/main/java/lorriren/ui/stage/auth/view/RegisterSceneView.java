/*
 * Runs the phone-registration form. On attach it creates a PhoneRegisterPresenter, fills in the
 * country code and mobile number, and wires the back, country and submit listeners. It also
 * installs a global-layout listener on the activity's content view. That listener lives outside
 * this view, so the view keeps the listener and its host in two fields and removes it on detach.
 * loadRegion subscribes a listener object to the user-exist dialog result on the main thread.
 */
package lorriren.ui.stage.auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.flow.FlowHelper;
import lorriren.ui.stage.auth.account.PhoneRegisterPresenter;
import lorriren.util.rx.dialog.RxDialogs;
import solid.e.PhoneNumbers;

public class RegisterSceneView extends AbsActionSceneView {

  @Bind(R.id.register_btn) View registerBtn;
  @Bind(R.id.name_edit) EditText nameEdit;
  @Bind(R.id.password_edit) EditText passwordEdit;
  @Bind(R.id.tv_country) TextView tvCountry;
  @Bind(R.id.mobile_edit) EditText mobileEdit;
  @Bind(R.id.back_btn) View backBtn;
  @Bind(R.id.content) ScrollView scrollView;

  PhoneRegisterPresenter presenter;

  /**
   * Host of keyboardLayoutListener. Both are set together on attach and stay null when attach
   * returned early in edit mode.
   */
  private ViewGroup keyboardContentView;
  private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

  public RegisterSceneView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (isInEditMode()) {
      return;
    }
    presenter = new PhoneRegisterPresenter(getContext());
    backBtn.setOnClickListener(new RegisterBackClickListener(this));
    // A saved region code from the session store wins. When it is null or empty, the device
    // country code from PhoneNumbers is shown instead.
    String regionCodeSaved =
        (String) ((ObjectStore) App.getInstance().getBean("share_bucket")).getSession("share.region_code");
    if (!TextUtils.isEmpty(regionCodeSaved)) {
      tvCountry.setText(regionCodeSaved);
    } else {
      tvCountry.setText(PhoneNumbers.getCountryCode());
    }
    tvCountry.setOnClickListener(new RegisterPhoneClickListener(this));
    mobileEdit.setText(PhoneNumbers.getLocalNumber(getContext()));
    registerBtn.setOnClickListener(new RegisterSubmitClickListener(this));
    // The listener goes on the activity's root content view rather than on this view, so it sees
    // layout passes of the whole screen.
    ViewGroup contentView = (ViewGroup) FlowHelper.getActivity(getContext()).findViewById(android.R.id.content);
    keyboardContentView = contentView;
    keyboardLayoutListener = new RegisterKeyboardLayoutListener(this, contentView);
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
  }

  @SuppressWarnings("deprecation")
  @Override protected void onDetachedFromWindow() {
    // Both fields are null if attach stopped in edit mode, and removal is skipped then. Clearing
    // them drops the references into the activity's view tree, and this happens before the base
    // class detaches.
    if (keyboardContentView != null && keyboardLayoutListener != null) {
      keyboardContentView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
    }
    keyboardContentView = null;
    keyboardLayoutListener = null;
    super.onDetachedFromWindow();
  }

  /**
   * Passes the result of RxDialogs.userExist to RegisterMobileFocusChangeListener.
   */
  @SuppressWarnings("unchecked")
  final void loadRegion() {
    // Results are moved to the main thread so the subscriber can update views.
    RxDialogs.userExist(getContext())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new RegisterMobileFocusChangeListener(this));
  }
}
