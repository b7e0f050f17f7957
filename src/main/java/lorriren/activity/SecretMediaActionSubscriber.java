/*
 * Handles the option chosen in the stream name dialog for the selected secret media. Type 3
 * carries share data, so the items are shared directly and selection ends. Any other type goes to
 * the presenter's uploadSecretMedia, and its result ends selection through
 * SecretMediaActionDoneSubscriber.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SecretMediaPresenter;
import lorriren.ui.screen.SecretMediaScreen;
import lorriren.ui.select.ActionResult;
import lorriren.util.ShareHelper;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.ArrayList;
import java.util.Collection;

class SecretMediaActionSubscriber extends LoggingSubscriber<ActionResult> {
    final Collection items;
    final SecretMediaPairSubscriber parent;

    SecretMediaActionSubscriber(SecretMediaPairSubscriber parent, Collection items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void onNext(ActionResult result) {
        // Type 3 is the only value checked; every other type, including unknown ones, falls to the
        // upload branch.
        if (result.type == 3) {
            ShareHelper.shareImages(parent.activity, new ArrayList<Media>(items), result.data);
            parent.activity.screen.exitSelection();
        } else {
            // A new ArrayList is built from the stored collection for the presenter, as in the
            // share branch.
            parent.activity.presenter.uploadSecretMedia(parent.activity, result, new ArrayList<Media>(items)).subscribe(new SecretMediaActionDoneSubscriber(this));
        }
    }
}
