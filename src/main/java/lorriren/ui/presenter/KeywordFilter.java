/*
 * Keeps only streams whose name contains the current keyword. The presenter pushes the keyword in
 * through onKeywordChanged.
 */
package lorriren.ui.presenter;

import android.text.TextUtils;

import lorriren.ui.select.StreamHolder;
import lorriren.util.Filter;

class KeywordFilter extends Filter<StreamHolder> implements KeywordListener {

  private String keyword = "";

  @Override public boolean accept(StreamHolder src) {
    // A null holder or an empty or null keyword rejects the item. Otherwise the match is case
    // sensitive.
    return !(src == null || TextUtils.isEmpty(keyword)) && src.stream.name.contains(keyword);
  }

  @Override public void onKeywordChanged(String keyword) {
    this.keyword = keyword;
  }
}
