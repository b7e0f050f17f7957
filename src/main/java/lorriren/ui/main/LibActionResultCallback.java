/*
 * Receives the ActionResult from the stream-name dialog that LibSelectionCallback opens, and
 * finishes sharing the selected media. A result of type 3 goes straight to ShareHelper with the
 * result's data and leaves choice mode at once. Every other type goes to the model's
 * shareSelection, and choice mode is left only when that stream completes, through
 * LibActionSubscriber.
 */
package lorriren.ui.main;

import lorriren.model.data.Media;
import lorriren.ui.BaseGlideActivity;
import lorriren.ui.select.ActionResult;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.Collection;

class LibActionResultCallback implements rx.functions.Action1 {
    final Collection collection;
    final BaseGlideActivity activity;
    final LibSelectionCallback outer;

    LibActionResultCallback(LibSelectionCallback target, Collection param1, BaseGlideActivity param2) {
        outer = target;
        collection = param1;
        activity = param2;
    }

    @Override
    public void call(Object o) {
        onActionResult((ActionResult) o);
    }

    public void onActionResult(ActionResult result) {
        if (result.type == 3) {
            // Each branch copies the collection into a fresh ArrayList of Media, so the callee
            // gets its own list.
            ShareHelper.shareImages(outer.fragment.getActivity(), new ArrayList<Media>(collection), result.data);
            outer.fragment.screen.exitChoiceMode();
        } else {
            outer.fragment.model.shareSelection(activity, result, new ArrayList<Media>(collection))
                    .subscribe(new LibActionSubscriber(this));
        }
    }
}
