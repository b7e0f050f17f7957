/*
 * Wires a NewAccountSceneView to its inflated layout. bind looks up the three button views by id
 * and stores them in the target's fields, and gives the replay view a click handler that forwards
 * to the target's onReplayClicked. unbind clears the three fields so the target no longer holds
 * those views.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zhujing.everphotoly.R;

public class NewAccountSceneView$$ViewBinder<T extends NewAccountSceneView>
    implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.weixinLoginBtn = finder.findRequiredView(source, R.id.weixin_btn, "field 'weixinLoginBtn'");
    target.loginBtn = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.registerBtn = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'");
    View view;
    view = finder.findRequiredView(source, R.id.replay, "method 'onReplayClicked'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onReplayClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReplayClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.weixinLoginBtn = null;
    target.loginBtn = null;
    target.registerBtn = null;
  }
}
