/*
 * Pages through media with checkboxes so the user can adjust a selection. The constructor stores
 * the starting key and loader, binds views and wires the back button. setItems builds a fresh
 * adapter, finds the page for the starting key and opens the pager there. It also subscribes to
 * selection and press events on the main thread. updateTitle shows the selected count or a default
 * title. getSelected reads the adapter and needs setItems to have run first.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.ChoiceOnlyPreviewAdapter;
import lorriren.ui.widget.PhotoToolOverlay;
import lorriren.ui.widget.preview.PreviewPager;
import solid.e.MathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PickPreviewScreen extends BaseScreen {
  @Bind(R.id.toolbar_hider_layout) PhotoToolOverlay photoToolOverlay;
  @Bind(R.id.pager) PreviewPager pagerView;
  @Bind(R.id.edit_toolbar) Toolbar editToolbar;

  private final Context context;
  private ChoiceOnlyPreviewAdapter adapter;
  /**
   * Key of the item the pager should open on.
   */
  private MediaKey selectedItem;

  private final com.bumptech.glide.RequestManager imageLoader;

  public PickPreviewScreen(Activity activity, MediaKey selectedItem,
      View rootView, com.bumptech.glide.RequestManager imageLoader) {
    this.selectedItem = selectedItem;
    this.context = rootView.getContext();
    this.imageLoader = imageLoader;

    ButterKnife.bind(this, rootView);

    editToolbar.setNavigationIcon(R.drawable.back_titlebar);
    editToolbar.setNavigationOnClickListener(new PickPreviewBackListener(this, activity));
  }

  public Set<MediaKey> getSelected() {
    return adapter.getSelectedKeys();
  }

  public void setItems(List<Media> items, Set<MediaKey> selection) {
    // Null input leaves the current adapter and pager unchanged.
    if (items == null) {
      return;
    }

    List<Media> selections = new ArrayList<>(items);
    // Stays at -1 when no item matches the key; the clamp below then opens page 0, for example 5
    // items with no match start at index 0.
    int currentIndex = -1;
    for (int i = 0, len = selections.size(); i < len; i++) {
      if (selections.get(i).getKey().equals(selectedItem)) {
        currentIndex = i;
        break;
      }
    }

    // keep the selection made in the previous adapter
    if (adapter != null) {
      // The selection argument therefore counts only on the first call; later calls keep what the
      // user picked in the adapter being replaced.
      selection = adapter.getSelectedKeys();
    }
    adapter = new ChoiceOnlyPreviewAdapter(context, imageLoader);

    List<Media> objectsList = new ArrayList<>();
    for (Media media : selections) {
      objectsList.add(media);
    }

    adapter.setItems(objectsList);
    adapter.restoreSelection(selection);
    adapter.setChoiceVisible(true);

    photoToolOverlay.setBottomBarEnable(false);
    pagerView.setCheckOverlayEnable(true);

    pagerView.setAdapter(adapter,
        MathUtils.clamp(currentIndex, 0, selections.size()-1));

    updateTitle();

    // Events are observed on the main thread because their handlers update the toolbar and views;
    // each call to setItems subscribes to its own new adapter.
    subscribe(adapter.getSelectionEvents().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()), new PickPreviewLoadedAction(this));
    subscribe(adapter.getPressEvents().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()), new PickPreviewRefreshAction(this));
  }

  final void updateTitle() {
    if (adapter != null) {
      int selectCount = adapter.getSelectedCount();
      // With 3 selected the title reads the select_count string with 3; with none it falls back to
      // the add-photo title.
      if (selectCount > 0) {
        editToolbar.setTitle(context.getString(R.string.select_count, selectCount));
      } else {
        editToolbar.setTitle(context.getString(R.string.add_photo_to_stream));
      }
    }
  }

  final void showToolOverlay() {
    // An overlay that is already visible means the checkboxes are already revealed, so nothing is
    // repeated.
    if (photoToolOverlay.isToolsVisible()) {
      return;
    }

    pagerView.revealCheckboxes();
    photoToolOverlay.showTools();
    adapter.setChoiceVisible(true);
  }
}
