/*
 * Shows the new-account entry screen. After inflation ButterKnife fills the three button fields,
 * and once the view is attached each button gets its own listener object built with this view. A
 * click on the replay view closes the current activity and starts the splash activity again.
 */
package lorriren.ui.stage.auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhujing.everphotoly.R;

import lorriren.activity.VideoSplashActivity;
import lorriren.flow.FlowHelper;
import lorriren.util.rx.widget.RxBaseView;

public class NewAccountSceneView extends RxBaseView {

  /**
   * Kept from the constructor so onReplayClicked can find the hosting activity through FlowHelper.
   */
  private final Context context;

  @Bind(R.id.weixin_btn) View weixinLoginBtn;
  @Bind(R.id.login_btn) View loginBtn;
  @Bind(R.id.register_btn) View registerBtn;

  public NewAccountSceneView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Listeners are set on attach, after onFinishInflate has bound the fields they are set on.
    weixinLoginBtn.setOnClickListener(new NewAccountLoginClickListener(this));
    loginBtn.setOnClickListener(new NewAccountHelpClickListener(this));
    registerBtn.setOnClickListener(new NewAccountAgreementClickListener(this));
  }

  @OnClick(R.id.replay) void onReplayClicked(View v) {
    // The hosting activity is finished before the splash starts, so this screen is gone when the
    // user returns.
    FlowHelper.getActivity(context).finish();
    VideoSplashActivity.start(v.getContext(), true);
  }
}
