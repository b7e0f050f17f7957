/*
 * LoggingSubscriber that hands each emitted list of mosaic sections to the pick screen's onReload;
 * only onNext is overridden here.
 */
package lorriren.ui.screen;

import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class PickMosaicSubscriber extends LoggingSubscriber<List<MosaicSection>> {
    final PickScreen source;

    PickMosaicSubscriber(PickScreen pickScreen) {
        this.source = pickScreen;
    }


    @Override
    public void onNext(List<MosaicSection> mosaicSections) {
        this.source.onReload(mosaicSections);
    }
}
