/*
 * Final step of the directory delete flow. It sets the reloaded mosaic sections on the directory
 * screen, then dismisses the progress dialog from DirDeleteSubscriber.
 */
package lorriren.activity;

import lorriren.ui.screen.DirScreen;
import lorriren.ui.widget.mosaic.MosaicSection;

import java.util.List;

import rx.functions.Action1;

class DirRefreshAction implements Action1 {

    final DirDeleteSubscriber subscriber;

    DirRefreshAction(DirDeleteSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object o) {
        // The raw Action1 receives Object, so a value that is not a List fails here with a
        // ClassCastException.
        refreshDirs((List<MosaicSection>) o);
    }


    public void refreshDirs(List<MosaicSection> sections) {
        subscriber.parent.parent.activity.screen.setSections(sections);
        subscriber.dialog.dismiss();
    }
}
