package lorriren.ui.dialog;

import c.c.b_2;
import lorriren.ui.select.ActionResult;

/**
 * Passes each share-screen choice unchanged into the dialog's selectionSubject.
 */
class StreamSelectionListener implements b_2<ActionResult> {

    final StreamNameDialog owner;

    StreamSelectionListener(StreamNameDialog dialog) {
        owner = dialog;
    }

    @Override
    public void call(ActionResult result) {
        emitSelection(result);
    }

    public void emitSelection(ActionResult result) {
        owner.selectionSubject.a(result);
    }
}
