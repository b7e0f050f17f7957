/*
 * Handles a selection result paired with the chosen media. An intent result shares the media at
 * once and ends selection. Any other result opens a stream name dialog, and
 * SecretMediaActionSubscriber carries the same media forward from the dialog's selection stream.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.model.data.Media;
import lorriren.ui.dialog.StreamNameDialog;
import lorriren.ui.screen.SecretMediaScreen;
import lorriren.ui.select.MediaSelectResult;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.Collection;

class SecretMediaPairSubscriber implements rx.functions.Action1 {
    final SecretMediaActivity activity;

    SecretMediaPairSubscriber(SecretMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        handleActionResult((Pair) data);
    }

    public void handleActionResult(Pair<MediaSelectResult, ? extends Collection<Media>> result) {
        MediaSelectResult action = result.first;
        Collection images = result.second;
        // Only the intent case ends selection here; in the dialog case the action subscriber ends
        // selection later.
        if (action.isIntent()) {
            ShareHelper.shareImages(activity, new ArrayList<Media>(images), action.intent);
            activity.screen.exitSelection();
        } else {
            StreamNameDialog dialog = new StreamNameDialog(0L, action, activity, activity.getGlideManager(), true, true);
            // The subscriber is attached before show, so it is already in place when the dialog
            // opens.
            dialog.getSelectionObservable().subscribe(new SecretMediaActionSubscriber(this, images));
            dialog.show();
        }
    }
}
