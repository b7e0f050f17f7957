/*
 * Tagged row model for the friends list: type holds one of the TYPE_ constants and tells which
 * payload field, recommend or text, is meaningful.
 */
package lorriren.ui.adapter;

import lorriren.model.ex.api.data.NRecommend;

class FriendListItem {
  static int TYPE_SECTION = 1;
  static int TYPE_HEADER = 2;
  static int TYPE_RECOMMEND = 3;
  static int TYPE_TEXT = 4;
  static int TYPE_DIVIDER = 5;

  int type;
  NRecommend recommend = null;
  String text;

  /**
   * Private, so items come only from the factories, which pair the type with its payload; the
   * other payload field stays null.
   */
  private FriendListItem(int type) {
    this.type = type;
  }

  public static FriendListItem ofRecommend(NRecommend result) {
    FriendListItem f = new FriendListItem(TYPE_RECOMMEND);
    f.recommend = result;
    return f;
  }

  public static FriendListItem ofText(String text) {
    FriendListItem f = new FriendListItem(TYPE_TEXT);
    f.text = text;
    return f;
  }
}
