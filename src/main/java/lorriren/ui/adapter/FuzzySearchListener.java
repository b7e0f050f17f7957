/*
 * Receives the filtered stream list from the fuzzy search box and makes the adapter rebuild its
 * rows from it.
 */
package lorriren.ui.adapter;

import lorriren.ui.select.StreamHolder;
import lorriren.ui.widget.OnFoldersListener;

import java.util.Collections;
import java.util.List;

class FuzzySearchListener implements OnFoldersListener {
  final SelectStreamAdapter adapter;
  final FuzzySearchViewHolder holder;

  FuzzySearchListener(FuzzySearchViewHolder holder, SelectStreamAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onFoldersChanged(List<StreamHolder> streams) {
    // The unmodifiable wrapper is a view over the given list rather than a copy, and the adapter
    // cannot change the list through it.
    this.holder.adapter.streams = Collections.unmodifiableList(streams);
    this.holder.adapter.rebuild();
  }
}
