/*
 * Receives the name chosen for a suggestion at position 3 and asks the presenter to create a
 * stream from the suggestion's totalCount with that title. A progress dialog is shown before the
 * request and given to ShareAcceptSubscriber along with the accept success message.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import rx.functions.Action1;
import lorriren.ui.widget.HotspotInfo;

class StreamAcceptDialogCallback implements Action1<String> {
    final SuggestionActionCallback parent;
    final Context context;
    final HotspotInfo action;

    StreamAcceptDialogCallback(SuggestionActionCallback parent, Context context, HotspotInfo action) {
        this.parent = parent;
        this.context = context;
        this.action = action;
    }

    @Override
    public void call(String title) {
        acceptSuggestion(title);
    }

    public void acceptSuggestion(String title) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();

        parent.fragment.presenter.createStream(action.media.totalCount, title)
                .subscribe(new ShareAcceptSubscriber(this, context, progressDialog)
                        .setSuccessMessage(R.string.accept_stream_success));
    }
}
