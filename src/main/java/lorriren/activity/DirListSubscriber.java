/*
 * Hands each emitted list of mosaic sections to the directory screen's setSections.
 * DirRefreshAction does the same after a delete.
 */
package lorriren.activity;

import lorriren.ui.screen.DirScreen;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class DirListSubscriber extends LoggingSubscriber<List<MosaicSection>> {

    final DirActivity activity;

    DirListSubscriber(DirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<MosaicSection> sections) {
        activity.screen.setSections(sections);
    }
}
