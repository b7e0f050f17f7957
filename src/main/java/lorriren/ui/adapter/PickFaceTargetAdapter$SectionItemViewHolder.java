/*
 * A RecyclerView row holder for a section title, whose only field is the text view the adapter
 * writes the title into.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class PickFaceTargetAdapter$SectionItemViewHolder extends InflatedViewHolder {
    @Bind(R.id.section) TextView section;

    public PickFaceTargetAdapter$SectionItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_text_section);
        ButterKnife.bind(this, itemView);
    }
}
