/*
 * Takes the name typed into the suggestion name dialog and turns it into a request that adds the
 * collected media ids to an album under that name. A progress dialog is shown first and handed to
 * AcceptStreamSubscriber, which finishes the detail screen when the request succeeds.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;

import java.util.ArrayList;
import java.util.Set;

import rx.functions.Action1;
import lorriren.action.ApiRequests;

class AcceptStreamCallback implements Action1<String> {
    final AcceptStreamClickListener parent;
    /**
     * Raw set of media ids built by AcceptStreamClickListener. It is copied into a new ArrayList
     * when the request is built.
     */
    final Set selectedIds;

    AcceptStreamCallback(AcceptStreamClickListener parent, Set selectedIds) {
        this.parent = parent;
        this.selectedIds = selectedIds;
    }

    @Override
    public void call(String title) {
        acceptStream(title);
    }

    public void acceptStream(String title) {
        ProgressDialog progressDialog = new ProgressDialog(parent.context);
        progressDialog.show();

        ApiRequests.addMediaToAlbum(
                parent.activity.apiService,
                parent.activity.syncSpirit,
                parent.item.totalCount,
                title,
                new ArrayList<>(selectedIds))
                .subscribe(new AcceptStreamSubscriber(this, parent.context, progressDialog)
                        .setSuccessMessage(R.string.accept_stream_success));

    }
}
