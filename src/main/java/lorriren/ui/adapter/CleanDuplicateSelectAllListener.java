/*
 * On a tap, gathers the media of one mosaic section that the adapter's selector reports as
 * selected and emits them as a single list on selectionChanges.
 */
package lorriren.ui.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lorriren.model.data.Media;
import lorriren.ui.widget.mosaic.MosaicSection;

class CleanDuplicateSelectAllListener implements View.OnClickListener {
  final CleanDuplicateAdapter adapter;
  final MosaicSection grid;

  CleanDuplicateSelectAllListener(CleanDuplicateAdapter adapter, MosaicSection grid) {
    this.adapter = adapter;
    this.grid = grid;
  }

  @Override public void onClick(View v) {
    // Sized to the section's media count, the most the filter can keep; order follows the section,
    // and an empty list is still emitted when nothing is selected.
    List<Media> selection = new ArrayList<>(grid.media.size());
    for (Media item : grid.media) {
      if (adapter.selector.isSelected(item)) {
        selection.add(item);
      }
    }
    adapter.selectionChanges.onNext(selection);
  }
}
