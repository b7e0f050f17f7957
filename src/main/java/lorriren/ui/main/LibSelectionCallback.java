/*
 * Handles a chosen share target together with the selected media. An intent result shares the
 * media directly through ShareHelper and leaves choice mode. Otherwise it acts only when the host
 * activity is a BaseGlideActivity: it opens a StreamNameDialog whose selection stream feeds
 * LibActionResultCallback. With any other activity nothing happens, and choice mode stays on.
 */
package lorriren.ui.main;

import android.support.v4.util.Pair;

import lorriren.model.data.Media;
import lorriren.ui.BaseGlideActivity;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.dialog.StreamNameDialog;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.Collection;

class LibSelectionCallback implements rx.functions.Action1 {
    final LibFragment fragment;

    LibSelectionCallback(LibFragment target) {
        fragment = target;
    }

    @Override
    public void call(Object o) {
        onSelectionPicked((Pair<MediaSelectResult, ? extends Collection<Media>>) o);
    }

    public void onSelectionPicked(Pair<MediaSelectResult, ? extends Collection<Media>> action) {
        MediaSelectResult ref = action.first;
        Collection<Media> items = action.second;
        if (ref.isIntent()) {
            ShareHelper.shareImages(fragment.getActivity(), new ArrayList<>(items), ref.intent);
            fragment.screen.exitChoiceMode();
        } else if (fragment.getActivity() instanceof BaseGlideActivity) {
            BaseGlideActivity activity = (BaseGlideActivity) fragment.getActivity();
            StreamNameDialog dialog = new StreamNameDialog(0L, ref, activity, activity.getGlideManager(), true, false);
            // The subscription is made before show(), so the callback is already in place when the
            // dialog appears.
            dialog.getSelectionObservable().subscribe(new LibActionResultCallback(this, items, activity));
            dialog.show();
        }
    }
}
