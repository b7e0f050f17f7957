package lorriren.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the leading spacer row; the adapter sets its height.
 */
class SpaceViewHolder extends RecyclerView.ViewHolder {

    public SpaceViewHolder(View itemView) {
        super(itemView);
    }
}
