/*
 * Runs when the recycle confirm dialog emits: it shows a progress dialog and subscribes a
 * ProgressSubscriber, with delete success and fail messages, to the presenter's countLocalMedia
 * call on the stored list.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

class SearchResultDeleteSubscriber extends lorriren.util.rx.dialog.LoggingSubscriber<java.util.Collection<? extends lorriren.model.data.Media>> {
    final SearchResultDeleteAction parent;
    /**
     * The list captured when the delete started; onNext uses this list, not the collection it
     * receives.
     */
    final java.util.List list;

    SearchResultDeleteSubscriber(SearchResultDeleteAction deleteAction, java.util.List items) {
        this.parent = deleteAction;
        this.list = items;
    }

    @Override
    public void onNext(java.util.Collection<? extends lorriren.model.data.Media> confirmed) {
        android.app.ProgressDialog progressDialog = new android.app.ProgressDialog(this.parent.context);
        progressDialog.show();
        // On completion, SearchResultDeleteCompletionAction exits selection and reports the list;
        // on error, EmptyCompletionAction adds nothing.
        this.parent.activity.presenter.countLocalMedia(this.list).subscribe(new lorriren.util.rx.dialog.ProgressSubscriber(this.parent.context, progressDialog).setSuccessMessage(R.string.delete_success).setErrorMessage(R.string.delete_fail).setCompleteAction(new SearchResultDeleteCompletionAction(this)).setErrorAction(new EmptyCompletionAction(this)));
    }
}
