/*
 * Each instance is bound to one Country. Clicking it saves that country's code through the
 * adapter's presenter.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import lorriren.model.data.Country;

class SelectCountryItemClickListener implements View.OnClickListener {
    final SelectCountrySceneView$CountryAdapter adapter;
    final Country country;

    SelectCountryItemClickListener(SelectCountrySceneView$CountryAdapter adapter, Country country) {
        this.adapter = adapter;
        this.country = country;
    }

    @Override
    public void onClick(View v) {
        adapter.presenter.saveRegionCode(country.code);
    }
}
