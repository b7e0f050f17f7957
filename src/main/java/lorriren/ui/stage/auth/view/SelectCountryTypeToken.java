/*
 * Subclassing Gson's TypeToken keeps the List<Country> type argument at runtime, for deserializing
 * a country list.
 */
package lorriren.ui.stage.auth.view;

import lorriren.model.data.Country;

import java.util.List;

class SelectCountryTypeToken extends com.google.gson.reflect.TypeToken<List<Country>> {
    final SelectCountrySceneView view;

    SelectCountryTypeToken(SelectCountrySceneView view) {
        this.view = view;
    }
}
