/*
 * Mutable feed entry carrying an activity, its user, the media ids to show and a separate total
 * mediaCount.
 */
package lorriren.ui.adapter;

import lorriren.model.data.User;
import lorriren.model.ex.api.data.NActivity.NActivity;

import java.util.List;

class FeedItem {
  public NActivity activity;
  public User media;
  public List<Long> mediaIds;
  public int mediaCount;
  public int type;
}
