/*
 * Holder for the blank top row; it keeps only the adapter, which sets its height in
 * onBindViewHolder.
 */
package lorriren.ui.widget.mosaic.month;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SpaceViewHolder extends RecyclerView.ViewHolder {
    final MonthMosaicAdapter adapter;

    public SpaceViewHolder(MonthMosaicAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
