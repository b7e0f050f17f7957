/*
 * Passes each emitted list of mosaic sections to the stream screen's one-argument showSections,
 * with no setting value or refresh flag involved.
 */
package lorriren.activity;

import lorriren.ui.screen.StreamScreen;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class StreamMosaicSubscriber extends LoggingSubscriber<List<MosaicSection>> {
    final StreamActivity activity;

    StreamMosaicSubscriber(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<MosaicSection> mosaic) {
        activity.screen.showSections(mosaic);
    }
}
