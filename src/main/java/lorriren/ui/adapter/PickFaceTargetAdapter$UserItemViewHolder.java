/*
 * A RecyclerView row holder for a user entry, holding the avatar image, the name text and a
 * divider, all taken from its row view.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class PickFaceTargetAdapter$UserItemViewHolder extends InflatedViewHolder {
    @Bind(R.id.avatar) ImageView avatar;
    @Bind(R.id.name) TextView name;
    @Bind(R.id.divider) View divider;

    public PickFaceTargetAdapter$UserItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_select_user);
        // Fills the three @Bind fields by looking up each id inside itemView.
        ButterKnife.bind(this, itemView);
    }
}
