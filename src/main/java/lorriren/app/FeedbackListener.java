package lorriren.app;

import java.util.List;

import solid.e.CollectionUtils;

class FeedbackListener implements com.umeng.fb.c_2 {
  final FeedbackSyncAction owner;

  FeedbackListener(FeedbackSyncAction owner) {
    this.owner = owner;
  }

  @Override
  public void a(List<com.umeng.fb.f.m> messages) {
    // A null or empty reply list shows nothing, since showReplyNotification reads the first
    // message.
    if (CollectionUtils.isNotEmpty(messages)) {
      owner.owner.showReplyNotification(messages);
    }
  }

  @Override
  public void b(List<com.umeng.fb.f.m> list) {
  }
}
