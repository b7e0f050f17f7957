/*
 * Handles hotspot taps on list items according to their position: 1 accepts the suggestion, 2
 * declines it, and any other position does nothing. Both branches show a progress dialog, run
 * acceptSuggestion on the io scheduler, and observe the result on the main thread, where
 * ProgressSubscriber runs the follow-up.
 */
package lorriren.ui.main;

import android.app.ProgressDialog;
import android.content.Context;

import lorriren.ui.widget.HotspotInfo;
import lorriren.util.rx.dialog.ProgressSubscriber;

class StreamActionHandler implements rx.functions.Action1<HotspotInfo> {
    final StreamListFragment fragment;

    final Context context;

    StreamActionHandler(StreamListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void call(HotspotInfo item) {
        handleAction(item);
    }

    public void handleAction(HotspotInfo info) {
        if (info.position == 1) {
            final ProgressDialog dialog = new ProgressDialog(context);
            dialog.show();
            // media.totalCount is passed as the suggestion id; on success AcceptCallback reloads
            // the list and, when there is an owner, opens the owner's add-friend prompt.
            this.fragment.viewModel.acceptSuggestion(info.media.totalCount, true).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    new ProgressSubscriber(context, dialog)
                        .setNextAction(new AcceptCallback(this, info)));
        } else if (info.position == 2) {
            final ProgressDialog dialog = new ProgressDialog(context);
            dialog.show();
            // Declining passes false, and RefreshCallback then only reloads the pending list.
            this.fragment.viewModel.acceptSuggestion(info.media.totalCount, false).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    new ProgressSubscriber(context, dialog)
                        .setNextAction(new RefreshCallback(this)));
        }
    }
}
