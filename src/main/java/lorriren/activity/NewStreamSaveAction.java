/*
 * Save handler: it shares the screen's selected media through the presenter.
 * NewStreamSaveSubscriber closes the presenter when the sharing completes.
 */
package lorriren.activity;

import java.util.ArrayList;

class NewStreamSaveAction implements rx.functions.Action1<Void> {
    final NewStreamActivity activity;

    NewStreamSaveAction(NewStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void data) {
        saveStream(data);
    }

    public void saveStream(Void data) {
        // The selection is wrapped in a new ArrayList, so the presenter receives its own list
        // rather than the screen's collection.
        activity.presenter.shareMedia(activity, new ArrayList<>(activity.screen.getSelectedMedia()))
                .subscribe(new NewStreamSaveSubscriber(this));
    }
}
