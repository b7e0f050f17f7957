/*
 * Lets a filter receive the search keyword before the filter chain runs.
 */
package lorriren.ui.presenter;

interface KeywordListener {

  void onKeywordChanged(String keyword);
}
