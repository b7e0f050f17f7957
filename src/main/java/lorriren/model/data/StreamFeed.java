/*
 * Feed entry built from an activity array that takes createdAt, type and the user id from the
 * first activity only.
 */
package lorriren.model.data;

import lorriren.model.ex.api.data.NActivity.NActivity;

public final class StreamFeed {
  public String logId;
  public long userId;
  public String createdAt;
  public String opType;
  public String content;
  public int type;

  /**
   * When the array is null or empty every field keeps its default, so content is dropped too.
   * userId stays 0 when the first activity has no user, and logId and opType are never set here.
   */
  public StreamFeed(NActivity[] activities, String content) {
    if (activities != null && activities.length > 0) {
      this.createdAt = activities[0].createdAt;
      this.type = activities[0].type;
      this.content = content;
      if (activities[0].getUser() != null) {
        this.userId = activities[0].getUser().id;
      }
    }
  }

  /**
   * type is not printed.
   */
  @Override public String toString() {
    return "StreamFeed{"
        + "logId='"
        + logId
        + '\''
        + ", userId="
        + userId
        + ", createdAt='"
        + createdAt
        + '\''
        + ", opType='"
        + opType
        + '\''
        + ", content='"
        + content
        + '\''
        + '}';
  }
}
