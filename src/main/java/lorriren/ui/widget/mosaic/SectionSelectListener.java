/*
 * Handles a click on a section's select control: the group is toggled by its title and
 * loadMoreSubject gets a null signal. Then, in View mode with something selected, the section's
 * media keys are published as a set, so duplicate keys collapse; otherwise every row is rebound.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.mode.SelectMode;

import java.util.HashSet;
import java.util.Set;

class SectionSelectListener implements View.OnClickListener {
    final MosaicAdapter adapter;
    final MosaicSection section;

    SectionSelectListener(MosaicAdapter adapter, MosaicSection section) {
        this.adapter = adapter;
        this.section = section;
    }

    @Override public void onClick(View v) {
        adapter.selector.toggleGroup(section.title);
        adapter.loadMoreSubject.onNext(null);
        if ((adapter.displayMode == SelectMode.View) && (adapter.selector.getCount() > 0)) {
            Set<MediaKey> keys = new HashSet<>();
            for (Media item : section.media) {
                keys.add(item.getKey());
            }
            adapter.selectionSubject.onNext(keys);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
