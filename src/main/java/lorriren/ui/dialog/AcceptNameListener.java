/*
 * Receives a name from SetSuggestionNameDialog and shows a progress dialog on the suggestion
 * dialog's activity. It then sends addMediaToAlbum with the ID set collected by the owning
 * AcceptClickListener, and AcceptSubscriber handles the outcome.
 */
package lorriren.ui.dialog;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;

import rx.functions.Action1;
import lorriren.action.ApiRequests;

import java.util.ArrayList;
import java.util.Set;

class AcceptNameListener implements Action1<String> {

    final AcceptClickListener owner;
    final Set selectedIds;

    AcceptNameListener(AcceptClickListener owner, Set selectedIds) {
        this.owner = owner;
        this.selectedIds = selectedIds;
    }

    @Override
    public void call(String name) {
        acceptName(name);
    }

    public void acceptName(String name) {
        ProgressDialog progressDialog = new ProgressDialog(owner.dialog.activity);
        progressDialog.show();

        // Every argument is read through the owning listener at call time, and the set is copied
        // into a new ArrayList for the request.
        ApiRequests.addMediaToAlbum(
                owner.dialog.apiService, owner.dialog.syncService,
                owner.suggestion.totalCount, name, new ArrayList<>(selectedIds))
                .subscribe(new AcceptSubscriber(AcceptNameListener.this,
                        owner.dialog.activity, progressDialog).setSuccessMessage(R.string.accept_stream_success));
    }
}
