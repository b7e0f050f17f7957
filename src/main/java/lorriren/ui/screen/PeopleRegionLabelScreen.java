/*
 * Shows face region labels for one person in a three-column grid with a confirm button. The
 * constructor binds views and gives the adapter an avatar loader built from the root's context. It
 * also wires the back and confirm listeners. showPerson puts the person's name into the title and
 * the confirm prompt. setRegions fills the adapter and shows the confirm button only when there is
 * at least one label. getSelectedMap reads the current selection from the adapter.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Person;
import lorriren.model.data.RegionLabel;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.PeopleRegionLabelAdapter;
import lorriren.ui.loader.SimpleAvatarLoader;

import java.util.List;
import java.util.Map;

public class PeopleRegionLabelScreen extends BaseScreen {
  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.region_grid) RecyclerView gridView;
  @Bind(R.id.confirm_btn) TextView confirmBtn;

  private SimpleAvatarLoader contextHelper;
  private PeopleRegionLabelAdapter adapter;
  private Context context;
  /**
   * A subject that other parts of the screen can emit views on, exposed through getViewSubject.
   */
  rx.subjects.PublishSubject<View> viewSubject = rx.subjects.PublishSubject.create();

  public PeopleRegionLabelScreen (final Activity activity, View rootView) {

    ButterKnife.bind(this, rootView);

    context = rootView.getContext();

    contextHelper = new SimpleAvatarLoader(rootView.getContext());

    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
    gridView.setLayoutManager(layoutManager);

    adapter = new PeopleRegionLabelAdapter(contextHelper);
    gridView.setAdapter(adapter);

    toolbar.setTitle(R.string.tag_type_face);
    toolbar.setNavigationIcon(R.drawable.back_titlebar);
    toolbar.setNavigationOnClickListener(new PeopleRegionLabelBackListener(this, activity));

    confirmBtn.setOnClickListener(new PeopleRegionLabelClickListener(this));
  }

  public rx.subjects.PublishSubject<View> getViewSubject() {
    return viewSubject;
  }

  public Map<Long, Boolean> getSelectedMap() {
    return adapter.getSelection();
  }

  public void showPerson(Person person) {
    // The name is formatted into the prompt string resource and also replaces the fixed title set
    // in the constructor.
    confirmBtn.setText(context.getString(R.string.confirm_face_prompt, person.displayName));
    toolbar.setTitle(person.displayName);
  }

  public void setRegions(List<RegionLabel> regionList) {
    // Both branches pass the list to the adapter; only the button changes, so an empty list hides
    // confirm and, for example, two labels show it.
    if (regionList.size() > 0) {
      adapter.setLabels(regionList);
      confirmBtn.setVisibility(View.VISIBLE);
    } else {
      adapter.setLabels(regionList);
      confirmBtn.setVisibility(View.GONE);
    }

  }
}
