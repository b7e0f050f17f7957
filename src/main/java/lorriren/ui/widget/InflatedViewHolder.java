/*
 * Base RecyclerView holder whose item view is inflated from a layout resource, with the parent
 * supplying layout params but not attaching the view.
 */
package lorriren.ui.widget;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class InflatedViewHolder extends RecyclerView.ViewHolder {

    public InflatedViewHolder(ViewGroup parent, @LayoutRes int resId) {
        super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
    }
}
