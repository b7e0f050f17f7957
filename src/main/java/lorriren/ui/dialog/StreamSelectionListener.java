/*
 * Passes each share-screen selection unchanged to the StreamNameDialog's selectionSubject, where
 * callers and StreamShareListener receive it.
 */
package lorriren.ui.dialog;

import rx.functions.Action1;
import lorriren.ui.select.ActionResult;

class StreamSelectionListener implements Action1<ActionResult> {

    final StreamNameDialog owner;

    StreamSelectionListener(StreamNameDialog dialog) {
        owner = dialog;
    }

    @Override
    public void call(ActionResult result) {
        emitSelection(result);
    }

    public void emitSelection(ActionResult result) {
        owner.selectionSubject.onNext(result);
    }
}
