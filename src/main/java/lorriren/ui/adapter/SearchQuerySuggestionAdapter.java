/*
 * Lists search queries in the reverse of the order given, one text row per query, and routes a
 * tapped row to a listener. setQueries copies and reverses the input. bindItemViewHolder sets each
 * row's text and a click listener built with the adapter and the row's position.
 */
package lorriren.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchQuerySuggestionAdapter extends RecyclerView.Adapter {
  List<String> queries = new ArrayList<>();
  OnQuerySelectedListener listener;

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItemViewHolder((SearchQuerySuggestionAdapter$SearchQuerySuggestionItemViewHolder) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  public SearchQuerySuggestionAdapter(List<String> queries) {
    setQueries(queries);
  }

  public void setOnQueryClickListener(OnQuerySelectedListener listener) {
    this.listener = listener;
  }

  /**
   * Keeps a reversed copy, so given [a, b, c] the rows show c, b, a. It does not call
   * notifyDataSetChanged, so a caller replacing the queries on a displayed adapter has to notify
   * it.
   */
  public void setQueries(List<String> queries) {
    this.queries.clear();
    this.queries.addAll(queries);
    Collections.reverse(this.queries);
  }

  public SearchQuerySuggestionAdapter$SearchQuerySuggestionItemViewHolder createItemViewHolder(ViewGroup parent, int position) {
    return new SearchQuerySuggestionAdapter$SearchQuerySuggestionItemViewHolder(parent);
  }

  public void bindItemViewHolder(SearchQuerySuggestionAdapter$SearchQuerySuggestionItemViewHolder holder, int position) {
    holder.text.setText(queries.get(position));
    holder.itemView.setOnClickListener(new SearchQuerySuggestionClickListener(this, position));
  }

  @Override public int getItemCount() {
    return queries.size();
  }
}
