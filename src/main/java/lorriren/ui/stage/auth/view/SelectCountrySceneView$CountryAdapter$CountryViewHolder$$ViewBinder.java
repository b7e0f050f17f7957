/*
 * Fills a country row holder's name and code text views from the row's view, with no base binder
 * involved. Both lookups are required and cast, so a row layout that lacks either id or uses
 * another view type fails at bind. unbind clears both fields.
 */
package lorriren.ui.stage.auth.view;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class SelectCountrySceneView$CountryAdapter$CountryViewHolder$$ViewBinder<T extends SelectCountrySceneView$CountryAdapter$CountryViewHolder>
    implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.tvCountryName = finder.castView(finder.findRequiredView(source, R.id.tv_country_name, "field 'tvCountryName'"), R.id.tv_country_name, "field 'tvCountryName'");
    target.tvCountryCode = finder.castView(finder.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode'"), R.id.tv_country_code, "field 'tvCountryCode'");
  }

  @Override
  public void unbind(T target) {
    target.tvCountryName = null;
    target.tvCountryCode = null;
  }
}
