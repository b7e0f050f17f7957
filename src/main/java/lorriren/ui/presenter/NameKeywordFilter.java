/*
 * Filter that accepts a stream holder only when the current keyword is non-empty and is a
 * substring of some member's mobile field; onKeywordChanged replaces that keyword.
 */
package lorriren.ui.presenter;

import android.text.TextUtils;

import lorriren.model.data.User;
import lorriren.ui.select.StreamHolder;
import lorriren.util.Filter;

class NameKeywordFilter extends Filter<StreamHolder> implements KeywordListener {
  String keyword = "";

  @Override public boolean accept(StreamHolder stream) {
    if (stream == null) {
      return false;
    }
    // With an empty keyword every holder is rejected, and members with a null mobile never match.
    if (!TextUtils.isEmpty(keyword)) {
      for (User user : stream.people) {
        if (user.mobile != null && user.mobile.contains(keyword)) {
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
