/*
 * Takes the grouped media sections for the new-stream screen and hands them to the screen. onError
 * and onCompleted are inherited from LoggingSubscriber.
 */
package lorriren.activity;

import java.util.List;

import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.rx.dialog.LoggingSubscriber;

class NewStreamMosaicSubscriber extends LoggingSubscriber<List<MosaicSection>> {
    final NewStreamActivity activity;

    NewStreamMosaicSubscriber(NewStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<MosaicSection> sections) {
        activity.screen.setMediaSections(sections);
    }
}
