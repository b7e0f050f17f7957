/*
 * Feeds the country list to a RecyclerView. Each row gets a new holder, and binding writes the
 * country's name and code and sets a click listener that carries the adapter and that country. The
 * owner view and the RegionCodeSaver sit in package-visible fields, so a listener given the
 * adapter can reach them.
 */
package lorriren.ui.stage.auth.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import lorriren.model.data.Country;
import lorriren.ui.stage.auth.account.RegionCodeSaver;

import java.util.List;

class SelectCountrySceneView$CountryAdapter
    extends RecyclerView.Adapter<SelectCountrySceneView$CountryAdapter$CountryViewHolder> {

  final SelectCountrySceneView owner;
  final RegionCodeSaver presenter;

  private final List<Country> countries;

  public SelectCountrySceneView$CountryAdapter(SelectCountrySceneView owner, RegionCodeSaver presenter,
      List<Country> countries) {
    this.owner = owner;
    this.presenter = presenter;
    this.countries = countries;
  }

  @Override
  public SelectCountrySceneView$CountryAdapter$CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new SelectCountrySceneView$CountryAdapter$CountryViewHolder(this, parent);
  }

  @Override
  public void onBindViewHolder(SelectCountrySceneView$CountryAdapter$CountryViewHolder holder, int position) {
    Country country = countries.get(position);
    holder.tvCountryName.setText(country.name);
    holder.tvCountryCode.setText(country.code);
    // A fresh listener is set on every bind because recycled rows must point at their current
    // country. For example, a row rebound from position 3 to position 10 then carries
    // countries.get(10).
    holder.itemView.setOnClickListener(new SelectCountryItemClickListener(this, country));
  }

  @Override
  public int getItemCount() {
    // A null list shows as zero rows instead of failing.
    return countries != null ? countries.size() : 0;
  }
}
