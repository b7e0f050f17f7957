/*
 * Dismisses a single-card suggestion on tap by asking the adapter to remove the item at the
 * holder's current adapter position, read at click time.
 */
package lorriren.ui.adapter;

import android.view.View;

class SuggestionSingleClickListener implements View.OnClickListener {
  final SuggestionAdapter$SuggestionSingleViewHolder holder;

  SuggestionSingleClickListener(SuggestionAdapter$SuggestionSingleViewHolder holder) {
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    holder.adapter.onItemDismiss(holder.getAdapterPosition());
  }
}
