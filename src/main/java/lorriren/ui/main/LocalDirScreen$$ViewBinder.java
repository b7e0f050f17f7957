/*
 * Binds LocalDirScreen's recyclerView from the content view, failing with the quoted field
 * description if recycler_view is missing, and nulls it on unbind.
 */
package lorriren.ui.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class LocalDirScreen$$ViewBinder<T extends LocalDirScreen> implements ViewBinder<T> {

  @Override public void bind(Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
