/*
 * Social data for one media item, exposing the API comment and like payloads as plain lists.
 * getComments converts each NComment with this mediaId and sorts by CommentTimeComparator, oldest
 * takenAt first. Both getters build a new list on every call, empty when the payload or its inner
 * collection is null.
 */
package lorriren.model.data;

import lorriren.model.ex.api.data.NComment;
import lorriren.model.ex.api.data.NMediaComments;
import lorriren.model.ex.api.data.NMediaLikes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaSocial {
  public long mediaId;
  public long userId;
  public NMediaComments commentInfo;
  public NMediaLikes likeInfo;

  public List<MediaMeta> getComments() {
    List<MediaMeta> commentList = new ArrayList<>();
    if (commentInfo != null && commentInfo.comments != null) {
      for (NComment comment : commentInfo.comments) {
        commentList.add(comment.toComment(mediaId));
      }
      Collections.sort(commentList, new CommentTimeComparator(this));
    }
    return commentList;
  }

  public List<Long> getLikeUserIds() {
    List<Long> likeUserIdList = new ArrayList<>();
    if (likeInfo != null && likeInfo.likeUsers != null) {
      for (long likeUserId : likeInfo.likeUsers) {
        likeUserIdList.add(likeUserId);
      }
    }
    return likeUserIdList;
  }
}
