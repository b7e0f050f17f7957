/*
 * Dismisses the tapped suggestion by passing the holder's current adapter position to
 * onItemDismiss.
 */
package lorriren.ui.adapter;

import android.view.View;

class SuggestionPositionClickListener implements View.OnClickListener {
  final SuggestionAdapter$SuggestionMultiViewHolder holder;

  SuggestionPositionClickListener(SuggestionAdapter$SuggestionMultiViewHolder holder) {
    this.holder = holder;
  }

  public void onClick(View view) {
    // The position is read at click time, so it follows moves made since binding; RecyclerView
    // gives NO_POSITION (-1) when the holder is not attached to adapter data.
    this.holder.adapter.onItemDismiss(this.holder.getAdapterPosition());
  }
}
