/*
 * For each result on the share-mode selectionSubject, removes its items from the dialog's
 * presenter; a result with null items changes nothing.
 */
package lorriren.ui.dialog;

import rx.functions.Action1;
import lorriren.ui.select.ActionResult;

class StreamShareListener implements Action1<ActionResult> {

    final StreamNameDialog owner;

    StreamShareListener(StreamNameDialog dialog) {
        owner = dialog;
    }

    @Override
    public void call(ActionResult r) {
        shareToStream(r);
    }

    public void shareToStream(ActionResult r) {
        if (r.items != null) {
            owner.presenter.removeItems(r.items);
        }
    }
}
