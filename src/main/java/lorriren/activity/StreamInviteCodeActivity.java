package lorriren.activity;

import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.app.StreamBoundActivity;
import lorriren.ui.PresenterActivity;
import lorriren.ui.presenter.InvitePresenter;
import lorriren.ui.presenter.InviteInfo;
import lorriren.ui.screen.StreamInviteCodeScreen;

import c.a.b.a_2;
import c.c.b_2;
import c.g.n;

/**
 * Shows a stream's invite code and share link.
 */
public class StreamInviteCodeActivity extends PresenterActivity<InvitePresenter, StreamInviteCodeScreen>
    implements ClosableActivity, StreamBoundActivity {
  private long streamId;

  @Override
  public long getStreamId() {
    return streamId;
  }

  public b_2<InviteInfo> newCopyAction() {
    return new InviteCodeSetCallback(this);
  }

  public b_2<InviteInfo> newLinkAction() {
    return new InviteCodeUpdateCallback(this);
  }

  public b_2<Void> newCloseAction() {
    return new InviteCodeRefreshCallback(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stream_invite_code);

    // A missing extra leaves this at 0, and it is used unchecked.
    streamId = getIntent().getLongExtra("stream_id", 0L);
    presenter = new InvitePresenter(this, streamId);
    screen = new StreamInviteCodeScreen(this);
    // Both requests start before the screen actions are bound, and they do not depend on each
    // other.
    subscribeCode();
    subscribeLink();
    bindScreenActions();
  }

  private void subscribeCode() {
    presenter.loadStream()
      .b(n.b())
      .a(a_2.a())
      .b(new InviteCodeLoadSubscriber(this));
  }

  private void subscribeLink() {
    presenter.fetchInviteCode()
      .b(n.b())
      .a(a_2.a())
      .b(new InviteCodeSubscriber(this));
  }

  private void bindScreenActions() {
    screen.shareEvents.b(a_2.a())
      .c(newCopyAction());
    screen.copyEvents.b(a_2.a())
      .c(newLinkAction());
    // Back events are subscribed directly, without the extra step the share and copy events go
    // through.
    screen.backEvents.c(newCloseAction());
  }
}
