/*
 * Serves as the filter predicate for the recent mosaic stream, but instead of rejecting lists it
 * strips empty sections out of each list it receives.
 */
package lorriren.ui.presenter;

import lorriren.ui.widget.mosaic.MosaicSection;

import java.util.Iterator;
import java.util.List;

class EmptySectionFilter implements rx.functions.Func1<List<MosaicSection>, Boolean> {
    final MediaPickPresenter owner;

    EmptySectionFilter(MediaPickPresenter owner) {
        this.owner = owner;
    }

    // Drops empty sections in place; the list itself always passes.
    @Override
    public Boolean call(List<MosaicSection> sections) {
        // Removal goes through the iterator, which avoids a ConcurrentModificationException; for
        // section sizes [3, 0, 2] the list becomes [3, 2].
        Iterator<MosaicSection> iterator = sections.iterator();
        while (iterator.hasNext()) {
            MosaicSection section = iterator.next();
            if (section.media.size() == 0) {
                iterator.remove();
            }
        }
        return true;
    }
}
