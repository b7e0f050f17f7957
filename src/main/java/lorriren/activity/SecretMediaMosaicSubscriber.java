/*
 * Subscriber that puts each emitted list of mosaic sections onto the secret media screen through
 * setSections; only onNext is overridden.
 */
package lorriren.activity;

import lorriren.ui.screen.SecretMediaScreen;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class SecretMediaMosaicSubscriber extends LoggingSubscriber<List<MosaicSection>> {
    final SecretMediaActivity activity;

    SecretMediaMosaicSubscriber(SecretMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<MosaicSection> result) {
        activity.screen.setSections(result);
    }
}
