/*
 * Callback that receives a query string; SearchQuerySuggestionClickListener calls it when a
 * suggestion row is tapped.
 */
package lorriren.ui.adapter;

public interface OnQuerySelectedListener {
    void onQuerySelected(String query);
}
