/*
 * Binds SelectCountrySceneView's toolbar, and the RecyclerView stored as countryList, after the
 * base binder. Both are cast, so the ids must exist with those types or bind fails. unbind clears
 * them after the base has run.
 */
package lorriren.ui.stage.auth.view;

import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class SelectCountrySceneView$$ViewBinder<T extends SelectCountrySceneView>
    extends AbsActionSceneView$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.countryList = finder.castView(finder.findRequiredView(source, R.id.content, "field 'countryList'"), R.id.content, "field 'countryList'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.toolbar = null;
    target.countryList = null;
  }
}
