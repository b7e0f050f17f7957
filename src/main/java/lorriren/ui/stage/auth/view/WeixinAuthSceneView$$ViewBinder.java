/*
 * Binds WeixinAuthSceneView's back button after the base binder runs, and clears it in unbind
 * after the base; a missing back_btn id fails bind.
 */
package lorriren.ui.stage.auth.view;

import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class WeixinAuthSceneView$$ViewBinder<T extends WeixinAuthSceneView>
    extends AbsActionSceneView$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.backBtn = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.backBtn = null;
  }
}
