/*
 * Callback for a feedback conversation sync. When developer replies arrive, it reaches
 * FeedbackManager through the sync action and asks it to post a notification. Sent user replies
 * are ignored.
 */
package lorriren.app;

import java.util.List;

import solid.e.CollectionUtils;

class FeedbackListener implements com.umeng.fb.SyncListener {
  final FeedbackSyncAction owner;

  FeedbackListener(FeedbackSyncAction owner) {
    this.owner = owner;
  }

  @Override
  public void onReceiveDevReply(List<com.umeng.fb.model.Reply> messages) {
    if (CollectionUtils.isNotEmpty(messages)) {
      owner.owner.showReplyNotification(messages);
    }
  }

  @Override
  public void onSendUserReply(List<com.umeng.fb.model.Reply> list) {
  }
}
