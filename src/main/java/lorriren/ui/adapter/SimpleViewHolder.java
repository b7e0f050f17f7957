/*
 * Minimal RecyclerView holder wrapping an already-built view, for rows needing no inflation or
 * binding.
 */
package lorriren.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
