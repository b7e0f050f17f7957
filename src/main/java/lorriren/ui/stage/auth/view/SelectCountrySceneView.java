/*
 * Shows a picker of countries. On attach it creates a RegionCodeSaver and sets the toolbar's back
 * icon, back listener and a fixed title. It then fills a vertical RecyclerView from
 * country-code.json in the app's assets. The adapter gets this view, the saver and the parsed
 * list, so row clicks can reach both.
 */
package lorriren.ui.stage.auth.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Country;
import lorriren.model.util.JsonUtils;
import lorriren.ui.stage.auth.account.RegionCodeSaver;
import solid.e.FileOps;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SelectCountrySceneView extends AbsActionSceneView {

  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.content) RecyclerView countryList;

  RegionCodeSaver presenter;

  public SelectCountrySceneView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (isInEditMode()) {
      return;
    }
    // Each attach outside edit mode creates a new saver and adapter and reads the file again.
    presenter = new RegionCodeSaver(getContext());
    toolbar.setNavigationIcon(R.drawable.back_titlebar);
    toolbar.setNavigationOnClickListener(new SelectCountryBackClickListener(this));
    toolbar.setTitle("\u9009\u62e9\u56fd\u5bb6\u548c\u5730\u533a");
    // Fixed size tells RecyclerView that changes to its content do not change its own size, so it
    // can skip relayout for them.
    countryList.setHasFixedSize(true);
    countryList.setLayoutManager(
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    countryList.setAdapter(new SelectCountrySceneView$CountryAdapter(this, presenter, loadCountries()));
  }

  private List<Country> loadCountries() {
    // If reading throws IOException, this empty list is returned and the picker shows no rows. The
    // capacity of 100 is only an initial size.
    List<Country> countries = new ArrayList<>(100);
    try {
      String json = FileOps.readString(getContext().getAssets().open("country-code.json"));
      // The TypeToken subclass supplies the generic list type for parsing, and the cast to
      // List<Country> is unchecked.
      countries = (List<Country>) JsonUtils.fromJson(json, new SelectCountryTypeToken(this).getType());
    } catch (IOException e) {
      e.printStackTrace();
    }
    return countries;
  }
}
