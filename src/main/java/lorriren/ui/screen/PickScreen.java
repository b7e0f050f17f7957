/*
 * Lets the user pick media from a sectioned mosaic grid and returns a result to the activity. The
 * constructor binds views, then setupViews builds the toolbar, adapter and subscriptions, and
 * bindNavigation wires the close button. resume loads mosaic sections from the presenter, and
 * onReload applies them and restores the presenter's selection. onMediaDeleted resolves a media
 * item to a path and either downloads it first or passes it to addFileToCompose, which sets the
 * result and finishes the activity. updateDoneState keeps the done action and title in step with
 * the selection.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.app.DownloadManager;
import lorriren.model.cache.ThumbnailCache;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.PhotoMosaicAdapter;
import lorriren.ui.mode.ViewMode;
import lorriren.ui.presenter.MediaPickResultPresenter;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.RecyclerViewFastScroller;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.MosaicView;
import solid.e.ImageUtils;
import solid.e.Logger;
import solid.e.MediaUtils;
import solid.e.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.Set;

public class PickScreen extends BaseScreen {
  @SuppressWarnings("UnusedDeclaration")
  @Bind(R.id.toolbar) ExToolbar toolbar;
  @Bind(R.id.mosaic_view) MosaicView mosaicView;
  @Bind(R.id.fast_scroller) RecyclerViewFastScroller fastScroller;

  PhotoMosaicAdapter adapter;
  private final Context context;
  private Activity activity;
  private MediaPickResultPresenter presenter;

  private com.bumptech.glide.RequestManager requestManager;

  /**
   * Chooses ChoiceOnly or PickChoice mode for the adapter and decides in updateDoneState whether
   * the done item is shown at all.
   */
  private boolean choiceOnly;
  private String title;
  private String doneText;

  public PickScreen(Activity activity,
      View rootView,
      MediaPickResultPresenter presenter,
      com.bumptech.glide.RequestManager requestManager,
      boolean choiceOnly,
      String title,
      String doneText) {
    this.activity = activity;
    this.presenter = presenter;
    this.context = rootView.getContext();
    this.requestManager = requestManager;

    this.choiceOnly = choiceOnly;
    this.title = title;
    this.doneText = doneText;

    // Views must be bound before setupViews uses toolbar, mosaicView and fastScroller.
    ButterKnife.bind(this, rootView);

    setupViews(presenter, activity);
    bindNavigation(presenter);
  }

  public void start() {
    loadData();
  }

  public void resume() {
    bindSelection();
  }

  private void setupViews(MediaPickResultPresenter presenter, Activity activity) {

    toolbar.setNavigationIcon(R.drawable.close_titlebar);
    toolbar.inflateMenu(R.menu.library_pick);
    // With custom done text the item shows an inflated text view as its action view, and clicks
    // land on that view, so the listener goes on the view rather than on the menu.
    if (!TextUtils.isEmpty(doneText)) {
      MenuItem doneItem = toolbar.getMenu().findItem(R.id.action_done);

      LayoutInflater inflater = LayoutInflater.from(activity);
      TextView doneView = (TextView) inflater.inflate(R.layout.menu_item_next, toolbar, false);
      doneView.setText(doneText);
      doneItem.setActionView(doneView);
      doneView.setOnClickListener(new PickDoneClickListener(this, presenter));
    } else {
      // Without custom text the plain menu item is used, so clicks are handled by a toolbar-wide
      // menu listener.
      toolbar.setOnMenuItemClickListener(new PickDoneMenuListener(this, presenter));
    }

    adapter = new PhotoMosaicAdapter(activity,
        mosaicView.getGridInfo(),
        requestManager,
        choiceOnly? ViewMode.ChoiceOnly : ViewMode.PickChoice);
    mosaicView.setAdapter(adapter);
    fastScroller.setRecyclerView(mosaicView);

    adapter.getMediaClickSubject().subscribe(new PickItemClickAction(this, presenter));
    adapter.getPreviewSubject().subscribe(new PickItemRemoveAction(this));
    // Count changes are moved to the main thread before the reload action, since it may touch
    // toolbar views.
    adapter.getSelectCountObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new PickReloadAction(this));

    subscribe(presenter.observeEnabled(), new PickAdapterRefreshAction(this));
  }

  private void bindNavigation(MediaPickResultPresenter presenter) {
    toolbar.setNavigationOnClickListener(new PickConfirmClickListener(this));
  }

  void onMediaDeleted(Media media) {
    String path = ThumbnailCache.getLocalPath(media);

    // An unresolvable path shows an error toast and stops here, so no result is set.
    if (TextUtils.isEmpty(path)) {
      ToastUtils.showToast(activity, "文件路径解析错误");
      return;
    }

    // A path starting with "http" is remote, so it is downloaded under the media id while a
    // progress dialog shows; the callback receives the dialog and the media to finish the job.
    if (path != null && path.startsWith("http")) {
      final ProgressDialog pd = new ProgressDialog(activity);
      DownloadManager.getInstance(activity.getApplicationContext()).download(path,
          String.valueOf(ThumbnailCache.getMediaId(media)), new PickExportCallback(this, pd, media));
      pd.show();
    } else {
      addFileToCompose(path);
    }
  }

  void addFileToCompose(String localPath) {
    Intent result = new Intent();
    Bitmap compressBitmap = ImageUtils.decodeBitmap(localPath, -1, 1024 * 100);
    // The bitmap extra is added only when decoding succeeds, after rotating it by the file's EXIF
    // data; the file URI below is set either way.
    if (compressBitmap != null) {
      Bitmap modifyBitmap = ThumbnailCache.rotateBitmapByExif(compressBitmap, localPath);
      Logger.debug(null, "size: " + ImageUtils.getSize(modifyBitmap));
      result = MediaUtils.prepareResultIntent(result);
      result.putExtra("data", modifyBitmap);
    }
    Uri resultUri = Uri.fromFile(new File(localPath));
    result = MediaUtils.prepareResultIntent(result);
    result.setData(resultUri);
    // Returning RESULT_OK and finishing ends the picker with this path as its answer.
    activity.setResult(Activity.RESULT_OK, result);
    activity.finish();
  }

  private void bindSelection() {
    // Runs on every resume, so sections are reloaded whenever the screen comes back.
    presenter.loadMosaicSections().subscribe(new PickMosaicSubscriber(this));
  }

  private void loadData() {
    refreshData();
  }

  final void refreshData() {
    // On start this only cancels the presenter's pending work; loading happens through resume.
    presenter.cancel();
  }

  void onReload(List<MosaicSection> sections) {
    // A null list is ignored; the selection is applied after the new sections, so the adapter
    // marks items in the current list.
    if (sections != null) {
      mosaicView.setSectionList(sections);
      Set<MediaKey> selection = presenter.getSelectedMedia();
      if (selection != null) {
        adapter.setSelection(selection);
      }
    }
  }

  final void updateDoneState() {
    if (choiceOnly) {
      // In choice-only mode, for example 2 selected items enable done and show the count title; no
      // selection disables done and restores the given title, and the menu alpha is refreshed
      // after each change.
      if (adapter != null && adapter.hasSelection()) {
        toolbar.getMenu().findItem(R.id.action_done).setEnabled(true);
        toolbar.setTitle(context.getString(R.string.select_count, adapter.getSelectedCount()));
        toolbar.updateMenuAlpha();
      } else {
        toolbar.getMenu().findItem(R.id.action_done).setEnabled(false);
        toolbar.setTitle(title);
        toolbar.updateMenuAlpha();
      }
    } else {
      // Outside choice-only mode the done item is hidden and the title stays fixed.
      toolbar.getMenu().findItem(R.id.action_done).setVisible(false);
      toolbar.setTitle(title);
    }
  }
}
