package lorriren.ui.stage.auth.view;

import android.view.View;

class SelectCountryBackClickListener implements View.OnClickListener {
    final SelectCountrySceneView view;

    SelectCountryBackClickListener(SelectCountrySceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Back goes through saveRegionCode with null rather than through a separate exit path.
        view.presenter.saveRegionCode(null);
    }
}
