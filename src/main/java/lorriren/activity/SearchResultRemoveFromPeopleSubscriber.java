/*
 * After confirmation, shows a progress dialog and submits the items through the presenter's
 * addMediaToCluster; ProgressSubscriber reports remove success or failure and runs
 * SearchResultRemoveFromPeopleDoneAction on completion.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

class SearchResultRemoveFromPeopleSubscriber extends lorriren.util.rx.dialog.LoggingSubscriber<java.util.List<lorriren.model.data.Media>> {
    final SearchResultRemoveFromPeopleAction parent;

    SearchResultRemoveFromPeopleSubscriber(SearchResultRemoveFromPeopleAction peopleAction) {
        this.parent = peopleAction;
    }

    @Override
    public void onNext(java.util.List<lorriren.model.data.Media> items) {
        android.app.ProgressDialog progressDialog = new android.app.ProgressDialog(this.parent.context);
        progressDialog.show();
        // No error action is set here, unlike the delete flow.
        this.parent.activity.presenter.addMediaToCluster(items).subscribe(new lorriren.util.rx.dialog.ProgressSubscriber(this.parent.context, progressDialog).setSuccessMessage(R.string.remove_media_from_people_success).setErrorMessage(R.string.remove_media_from_people_fail).setCompleteAction(new SearchResultRemoveFromPeopleDoneAction(this, items)));
    }
}
