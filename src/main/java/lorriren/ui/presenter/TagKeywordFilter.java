/*
 * Filter that accepts a stream holder only when the current keyword is non-empty and is a
 * substring of some member's name; onKeywordChanged replaces the keyword, and an empty keyword
 * rejects every holder.
 */
package lorriren.ui.presenter;

import android.text.TextUtils;

import lorriren.model.data.User;
import lorriren.ui.select.StreamHolder;
import lorriren.util.Filter;

class TagKeywordFilter extends Filter<StreamHolder> implements KeywordListener {
  String keyword = "";

  @Override public boolean accept(StreamHolder stream) {
    if (stream == null) {
      return false;
    }
    if (!TextUtils.isEmpty(keyword)) {
      for (User user : stream.people) {
        if (user.name.contains(keyword)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override public void onKeywordChanged(String keyword) {
    this.keyword = keyword;
  }
}
