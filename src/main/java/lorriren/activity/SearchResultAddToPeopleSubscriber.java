/*
 * Takes the confirmed media list, shows a progress dialog and submits the items to the presenter;
 * ProgressSubscriber reports the result and, on completion, runs SearchResultAddToPeopleDoneAction
 * with the same items.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

class SearchResultAddToPeopleSubscriber extends lorriren.util.rx.dialog.LoggingSubscriber<java.util.List<lorriren.model.data.Media>> {
    final SearchResultAddToPeopleAction parent;

    SearchResultAddToPeopleSubscriber(SearchResultAddToPeopleAction peopleAction) {
        this.parent = peopleAction;
    }

    @Override
    public void onNext(java.util.List<lorriren.model.data.Media> items) {
        android.app.ProgressDialog progressDialog = new android.app.ProgressDialog(this.parent.context);
        // The dialog is shown before the request is subscribed and is handed to ProgressSubscriber
        // along with the context.
        progressDialog.show();
        this.parent.activity.presenter.addMediaToPeople(items).subscribe(new lorriren.util.rx.dialog.ProgressSubscriber(this.parent.context, progressDialog).setSuccessMessage(R.string.remove_media_from_people_success).setErrorMessage(R.string.remove_media_from_people_fail).setCompleteAction(new SearchResultAddToPeopleDoneAction(this, items)));
    }
}
