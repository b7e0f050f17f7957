/*
 * Holds one inflated country row. The constructor inflates the row layout, keeps the owning
 * adapter and binds the two text fields against the row view.
 */
package lorriren.ui.stage.auth.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

class SelectCountrySceneView$CountryAdapter$CountryViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.tv_country_name) TextView tvCountryName;
  @Bind(R.id.tv_country_code) TextView tvCountryCode;

  final SelectCountrySceneView$CountryAdapter adapter;

  public SelectCountrySceneView$CountryAdapter$CountryViewHolder(SelectCountrySceneView$CountryAdapter adapter,
      ViewGroup parent) {
    // The parent supplies layout parameters but the row is not attached to it, because the
    // RecyclerView adds the row itself.
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false));
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
  }
}
