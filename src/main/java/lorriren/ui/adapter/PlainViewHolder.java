/*
 * Minimal RecyclerView holder wrapping an already-built view, with no inflation or binding of its
 * own.
 */
package lorriren.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class PlainViewHolder extends RecyclerView.ViewHolder {
  public PlainViewHolder(View itemView) {
    super(itemView);
  }
}
