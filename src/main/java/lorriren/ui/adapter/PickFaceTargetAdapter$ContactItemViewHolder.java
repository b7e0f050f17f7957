/*
 * A RecyclerView row holder for a contact entry, exposing the name and extra text views and a
 * divider that the adapter fills in.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class PickFaceTargetAdapter$ContactItemViewHolder extends InflatedViewHolder {
    @Bind(R.id.name) TextView name;
    @Bind(R.id.extra) TextView extra;
    @Bind(R.id.divider) View divider;

    public PickFaceTargetAdapter$ContactItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_face_select_contact);
        // Fills the three @Bind fields by looking up each id inside itemView.
        ButterKnife.bind(this, itemView);
    }
}
