/*
 * Drives a grid of people clusters with a normal toolbar and a separate edit toolbar. The
 * constructor binds views, then initViews builds the edit toolbar, the three placeholder tiles,
 * the toolbar animator and a three-column staggered adapter. bindListeners then routes toolbar
 * clicks and adapter events to small listener classes. setEditing switches the toolbars and the
 * adapter between browse and edit mode and reports the change on the caller's choiceSubject.
 * setStateText shows a status line and, for two specific status strings, installs retry or sync
 * click handlers.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Identifier;
import lorriren.model.data.Person;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.PeopleClusterListAdapter;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.ToolbarVisibilityAnimator;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;
import java.util.Map;

public class PeopleClusterListScreen extends BaseScreen {
  @SuppressWarnings("UnusedDeclaration")
  @Bind(R.id.list)
  public
  RecyclerView list;
  @SuppressWarnings("UnusedDeclaration")
  @Bind(R.id.empty)
  public View emptyView;
  @Bind(R.id.toolbar)
  ExToolbar toolbar;

  @Bind(R.id.state_content)
  TextView state;
  @Bind(R.id.placeholder1)
  LinearLayout holder1;
  @Bind(R.id.placeholder2)
  LinearLayout holder2;
  @Bind(R.id.placeholder3)
  LinearLayout holder3;

  public rx.subjects.PublishSubject<PeopleSelectionHolder> actionSubject = rx.subjects.PublishSubject.create();
  public rx.subjects.PublishSubject<Pair<List<Object>, List<Object>>> peopleSubject = rx.subjects.PublishSubject.create();
  public rx.subjects.PublishSubject<Void> completeSubject = rx.subjects.PublishSubject.create();

  private PeopleClusterListAdapter adapter;
  ExToolbar editToolbar;
  Activity activity;
  private ToolbarVisibilityAnimator toolbarHelper;

  /**
   * Supplied by the caller; it receives true when editing starts and false when it ends, so the
   * host can react to the mode change.
   */
  private rx.subjects.PublishSubject<Boolean> choiceSubject;

  public PeopleClusterListScreen(Activity activity, View view, rx.subjects.PublishSubject<Boolean> subject) {
    this.activity = activity;
    // Binding must come first because initViews reads list, toolbar and the placeholder fields.
    ButterKnife.bind(this, view);
    choiceSubject = subject;
    // initViews creates the adapter that bindListeners subscribes to, so this order is required to
    // avoid a null adapter.
    initViews();
    bindListeners();
  }

  @SuppressWarnings("UnusedDeclaration")
  @OnClick(R.id.empty) void onEmptyClicked() {
    RxDialogs.recognizingHint(activity).subscribe();
  }
  /**
   * Null or empty text hides the status line; any other text shows it.
   */
  public void setStateText(String stateText) {
    if (TextUtils.isEmpty(stateText)) {
      state.setVisibility(View.GONE);
    } else {
      state.setVisibility(View.VISIBLE);
      state.setText(stateText);
    }
    // The old handler is cleared first so that a retry or sync handler from an earlier status does
    // not stay on the status line after the text changes.
    state.setOnClickListener(null);
    if (stateText.equals(activity.getString(R.string.recognizing))) {
      PeopleRetryClickListener listener = new PeopleRetryClickListener(this);
      state.setOnClickListener(listener);
      // This replaces the empty view's original hint-dialog handler, and the clearing step above
      // resets only the status line, so the empty view keeps this handler after later text
      // changes.
      emptyView.setOnClickListener(listener);
    }
    if (stateText.equals(activity.getString(R.string.open_sync_for_people))) {
      PeopleSyncClickListener listener = new PeopleSyncClickListener(this);
      state.setOnClickListener(listener);
      emptyView.setOnClickListener(listener);
    }
  }

  /**
   * When editing starts, the edit toolbar takes focus so its key listener receives key events; the
   * key listener is attached again on every entry into edit mode.
   */
  public void setEditing(boolean editing, boolean showCheckView) {
    if (editing) {
      toolbarHelper.setShown(true);
      editToolbar.setFocusable(true);
      editToolbar.setFocusableInTouchMode(true);
      editToolbar.requestFocus();
      editToolbar.setOnKeyListener(new PeopleClusterKeyListener(this));
      choiceSubject.onNext(true);
    } else {
      toolbarHelper.setShown(false);
      choiceSubject.onNext(false);
    }
    // The adapter is updated on both branches, after the toolbars and the choiceSubject have
    // already changed.
    adapter.setEditMode(editing, showCheckView);
  }
  public void hideToolbar() {
    // Zero-by-zero layout params collapse the main toolbar in place instead of changing its
    // visibility.
    toolbar.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
    toolbar.requestLayout();
    editToolbar.setVisibility(View.GONE);
  }

  /**
   * This and the next getter expose adapter subjects keyed by id; they depend on the adapter that
   * the constructor created.
   */
  public rx.subjects.PublishSubject<Map<Long, Boolean>> getSelectionSubject() {
    return adapter.personSelectionSubject;
  }

  public rx.subjects.PublishSubject<Map<Long, Boolean>> getCheckSubject() {
    return adapter.clusterSelectionSubject;
  }
  public void setPeople(List<Identifier> clusters, List<Person> people) {
    adapter.setData(clusters, people);
    adapter.notifyDataSetChanged();
  }
  /**
   * The menu is cleared before inflating, so calling this public method again does not duplicate
   * the complete action.
   */
  public void initToolbar() {
    editToolbar.setTitle(activity.getResources().getString(R.string.show_hide_people));
    editToolbar.setNavigationIcon(R.drawable.close_titlebar);
    editToolbar.setNavigationOnClickListener(new PeopleClusterClearClickListener(this));

    editToolbar.getMenu().clear();
    editToolbar.inflateMenu(R.menu.face_cluster_edit);
    editToolbar.getMenu()
        .findItem(R.id.action_complete)
        .setOnMenuItemClickListener(new PeopleClusterCompleteMenuListener(this));
  }

  private void initViews() {

    // The edit toolbar is looked up on the activity, not on the bound root, so it lives outside
    // the view passed to the constructor.
    editToolbar = (ExToolbar) activity.findViewById(R.id.edit_toolbar);
    initToolbar();
    ((ImageView) holder1.findViewById(R.id.image)).setImageResource(R.drawable.img_baba);
    ((TextView) holder1.findViewById(R.id.description)).setText("爸爸");
    ((ImageView) holder2.findViewById(R.id.image)).setImageResource(R.drawable.img_mama);
    ((TextView) holder2.findViewById(R.id.description)).setText("妈妈");
    ((ImageView) holder3.findViewById(R.id.image)).setImageResource(R.drawable.img_pengyou);
    ((TextView) holder3.findViewById(R.id.description)).setText("朋友");

    // The animator receives both toolbars; setShown(true) brings in the edit toolbar and
    // setShown(false) brings back the main one.
    toolbarHelper = new ToolbarVisibilityAnimator(toolbar, editToolbar, null);

    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
    list.setLayoutManager(layoutManager);

    adapter = new PeopleClusterListAdapter(activity);
    list.setAdapter(adapter);
  }
  private void bindListeners() {
    toolbar.setNavigationOnClickListener(new PeopleClusterFinishClickListener(this));
    toolbar.setOnMenuItemClickListener(new PeopleClusterShowHideMenuListener(this));
    adapter.editModeSubject.subscribe(new PeopleClusterVisibilityAction(this));
    adapter.selectedCountSubject.subscribe(new PeopleClusterSelectionTitleAction(this));
  }
}
