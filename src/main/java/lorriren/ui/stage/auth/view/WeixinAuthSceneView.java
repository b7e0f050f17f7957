/*
 * Runs the Weixin authorization screen. On attach it creates a WeixinLoginPresenter, wires the
 * back button, subscribes a result listener to authorizeWeixin and shows progress. checkLogin asks
 * the presenter to go back only while active is true.
 */
package lorriren.ui.stage.auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.stage.auth.account.WeixinLoginPresenter;

public final class WeixinAuthSceneView extends AbsActionSceneView {

  @Bind(R.id.back_btn) View backBtn;

  WeixinLoginPresenter presenter;
  boolean active = true;

  public WeixinAuthSceneView(Context context, AttributeSet attrs) {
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
    presenter = new WeixinLoginPresenter(getContext());
    backBtn.setOnClickListener(new WeixinAuthBackClickListener(this));
    presenter.authorizeWeixin().subscribe(new WeixinAuthResultListener(this));
    showProgress();
  }

  public void checkLogin() {
    // Needs an attach outside edit mode first, since presenter is created there.
    if (active) {
      presenter.goBack();
    }
  }

  /**
   * Returns false without calling the base class.
   */
  @Override public boolean hideProgress() {
    return false;
  }
}
