/*
 * Shows a stream's invite code screen. onCreate builds an InvitePresenter and the screen, then
 * starts two loads on the io scheduler, the stream and the invite code. Each load is delivered on
 * the main thread to its own subscriber. Finally the screen's share, copy and back events are
 * wired to callbacks.
 */
package lorriren.activity;

import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.app.StreamBoundActivity;
import lorriren.ui.PresenterActivity;
import lorriren.ui.presenter.InvitePresenter;
import lorriren.ui.presenter.InviteInfo;
import lorriren.ui.screen.StreamInviteCodeScreen;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StreamInviteCodeActivity extends PresenterActivity<InvitePresenter, StreamInviteCodeScreen>
    implements ClosableActivity, StreamBoundActivity {
  private long streamId;

  @Override
  public long getStreamId() {
    return streamId;
  }

  public Action1<InviteInfo> newCopyAction() {
    return new InviteCodeSetCallback(this);
  }

  public Action1<InviteInfo> newLinkAction() {
    return new InviteCodeUpdateCallback(this);
  }

  public Action1<Void> newCloseAction() {
    return new InviteCodeRefreshCallback(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stream_invite_code);

    // A missing extra reads as 0L and is passed to the presenter unchecked.
    streamId = getIntent().getLongExtra("stream_id", 0L);
    presenter = new InvitePresenter(this, streamId);
    screen = new StreamInviteCodeScreen(this);
    subscribeCode();
    subscribeLink();
    bindScreenActions();
  }

  private void subscribeCode() {
    presenter.loadStream()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new InviteCodeLoadSubscriber(this));
  }

  private void subscribeLink() {
    presenter.fetchInviteCode()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new InviteCodeSubscriber(this));
  }

  private void bindScreenActions() {
    // The handlers cross over: shareEvents go to InviteCodeSetCallback through newCopyAction, and
    // copyEvents go to InviteCodeUpdateCallback through newLinkAction. These streams are
    // subscribed directly here rather than through the inherited subscribe helper.
    screen.shareEvents.subscribeOn(AndroidSchedulers.mainThread())
      .subscribe(newCopyAction());
    screen.copyEvents.subscribeOn(AndroidSchedulers.mainThread())
      .subscribe(newLinkAction());
    // backEvents are subscribed with no scheduler set.
    screen.backEvents.subscribe(newCloseAction());
  }
}
