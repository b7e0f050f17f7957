/*
 * flatMap step of joinStream. For each code from the join dialog, it shows the progress dialog on
 * the calling thread and returns the fetch observable moved to the io scheduler;
 * ProgressSubscriber holds the same dialog.
 */
package lorriren.ui.main;

import android.app.ProgressDialog;

import lorriren.ui.select.StreamHolder;

class JoinByCodeFunc implements rx.functions.Func1<String, rx.Observable<StreamHolder>> {
    final StreamListFragment fragment;

    final ProgressDialog progressDialog;

    JoinByCodeFunc(StreamListFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public rx.Observable<StreamHolder> call(String code) {
        this.progressDialog.show();
        return this.fragment.viewModel.fetchStreamByCode(code).subscribeOn(rx.schedulers.Schedulers.io());
    }
}
