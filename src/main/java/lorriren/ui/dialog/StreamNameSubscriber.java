/*
 * Shows the tag names loaded for the selected media as name suggestions on the StreamNameDialog's
 * name screen.
 */
package lorriren.ui.dialog;

import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class StreamNameSubscriber extends LoggingSubscriber<List<String>> {

    final StreamNameDialog owner;

    StreamNameSubscriber(StreamNameDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onNext(List<String> names) {
        owner.nameScreen.showSuggestions(names);
    }
}
