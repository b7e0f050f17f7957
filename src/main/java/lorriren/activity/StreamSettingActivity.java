/*
 * Shows the settings page for one stream. onCreate builds the presenter and screen from the
 * "stream_id" extra. It wires the add, remove and member-click events and the presenter's recent
 * count to handlers. onResume reloads the stream info each time the page is shown and delivers it
 * on the main thread to StreamSettingLoadSubscriber.
 */
package lorriren.activity;

import android.os.Bundle;
import android.view.View;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.app.StreamBoundActivity;
import lorriren.model.data.User;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.presenter.StreamPresenter3;
import lorriren.ui.screen.StreamSettingScreen;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 相册设置页
 */
public class StreamSettingActivity extends PresenterGlideActivity<StreamPresenter3, StreamSettingScreen>
    implements ClosableActivity, StreamBoundActivity {

  long streamId;

  @Override
  public long getStreamId() {
    return streamId;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stream_setting);

    streamId = getIntent().getLongExtra("stream_id", 0L);
    presenter = new StreamPresenter3(this, streamId);
    screen = new StreamSettingScreen(this);
    subscribe(screen.addClickSubject, newViewAction());
    subscribe(screen.removeSubject, newDataAction());
    subscribe(screen.memberClickSubject, newClickAction());
    // The presenter's recent count is subscribed like a screen event, with each Long going to
    // StreamSettingRefresher.
    subscribe(presenter.getRecentCount(), newCountAction());
  }

  @Override
  protected void onResume() {
    super.onResume();
    refreshSettings();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  private Action1<View> newViewAction() {
    return new StreamSettingClickAction(this);
  }

  private Action1<User> newDataAction() {
    return new StreamSettingSelectAction(this);
  }

  private Action1<User> newClickAction() {
    // StreamMemberSelectAction gets this activity twice.
    return new StreamMemberSelectAction(this, this);
  }

  /**
   * Package-visible so handlers in this package can trigger a reload; the subscribing thread is
   * left to the presenter's observable.
   */
  final void refreshSettings() {
    presenter.loadStreamInfo()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new StreamSettingLoadSubscriber(StreamSettingActivity.this));
  }

  private Action1<Long> newCountAction() {
    return new StreamSettingRefresher(this);
  }

}
