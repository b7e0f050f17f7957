/*
 * Turns each name typed in name mode into a text ActionResult and pushes it to the
 * StreamNameDialog's selectionSubject.
 */
package lorriren.ui.dialog;

import rx.functions.Action1;
import lorriren.ui.select.ActionResult;

class StreamNameInputListener implements Action1<String> {

    final StreamNameDialog owner;

    StreamNameInputListener(StreamNameDialog dialog) {
        owner = dialog;
    }

    @Override
    public void call(String name) {
        emitStreamSelection(name);
    }

    public void emitStreamSelection(String name) {
        owner.selectionSubject.onNext(ActionResult.ofText(name));
    }
}
