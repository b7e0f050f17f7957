/*
 * Toggles a section header between expanded and collapsed using a tag on the expand image: each
 * click flips the tag and swaps the arrow icon and header text. It then publishes the section's
 * media on the adapter's confirm subject when collapsing, or on its select subject when expanding.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;

import com.zhujing.everphotoly.R;

// Click to expand or collapse a section
class SectionExpandListener implements View.OnClickListener {
    final MosaicAdapter adapter;
    final MosaicAdapter$MosaicSectionViewHolder holder;
    final MosaicSection section;

    SectionExpandListener(MosaicAdapter adapter, MosaicAdapter$MosaicSectionViewHolder holder,
                          MosaicSection section) {
        this.adapter = adapter;
        this.holder = holder;
        this.section = section;
    }

    @Override public void onClick(View v) {
        if (adapter.isExpandView(holder.expand)) {
            holder.expand.setTag(R.id.expand_id, "collapse");
            holder.expand.setImageResource(R.drawable.down_arrow);
            holder.section.setText(section.title.getText());
            adapter.confirmSubject.onNext(section.media);
        } else {
            holder.expand.setTag(R.id.expand_id, "expand");
            holder.expand.setImageResource(R.drawable.up_arrow);
            // The expanded header shows the title inside a fixed format string.
            holder.section.setText(String.format("%s的全部照片",section.title.getText()));
            adapter.selectSubject.onNext(section.media);
        }
    }
}
