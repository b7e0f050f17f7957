package lorriren.ui.dialog;

import c.c.b_2;
import lorriren.ui.select.ActionResult;

class StreamNameInputListener implements b_2<String> {

    final StreamNameDialog owner;

    StreamNameInputListener(StreamNameDialog dialog) {
        owner = dialog;
    }

    @Override
    public void call(String name) {
        emitStreamSelection(name);
    }

    /**
     * Wraps the typed name with ActionResult.ofText before passing it into the dialog's
     * selectionSubject.
     */
    public void emitStreamSelection(String name) {
        owner.selectionSubject.a(ActionResult.ofText(name));
    }
}
