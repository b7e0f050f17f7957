/*
 * Handles the ignore button of an ExpandSuggestionDialog: shows a progress dialog on its activity
 * and sends deleteFeed with the suggestion's totalCount. IgnoreSubscriber receives the result
 * together with the progress dialog and the suggestion_ignored message.
 */
package lorriren.ui.dialog;

import android.app.ProgressDialog;
import android.view.View;

import com.zhujing.everphotoly.R;

import lorriren.action.ApiRequests;
import lorriren.model.data.MediaList;

class IgnoreClickListener implements View.OnClickListener {

    final ExpandSuggestionDialog dialog;
    final MediaList suggestion;
    final SuggestionActionListener callback;

    IgnoreClickListener(ExpandSuggestionDialog dialog, MediaList suggestion, SuggestionActionListener callback) {
        this.dialog = dialog;
        this.suggestion = suggestion;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        ProgressDialog progressDialog = new ProgressDialog(dialog.activity);
        progressDialog.show();

        ApiRequests.deleteFeed(dialog.apiService, suggestion.totalCount)
                .subscribe(new IgnoreSubscriber(IgnoreClickListener.this,
                        dialog.activity, progressDialog).setSuccessMessage(R.string.suggestion_ignored));
    }
}
