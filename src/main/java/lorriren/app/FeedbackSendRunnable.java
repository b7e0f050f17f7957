/*
 * Uploads the user info already set on the feedback agent; FeedbackManager runs it on its own
 * thread.
 */
package lorriren.app;

class FeedbackSendRunnable implements Runnable {
  final FeedbackManager owner;

  FeedbackSendRunnable(FeedbackManager owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.feedbackAgent.updateUserInfo();
  }
}
