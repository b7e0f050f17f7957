/*
 * Watches the move of preview photos. On completion it reloads the directory's media and passes
 * the result to DirPreviewRefreshAction, which shows it and dismisses the progress dialog held
 * here. On error it dismisses the dialog and runs the same reload.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import lorriren.ui.presenter.LocalDirPresenter;

import rx.Subscriber;

class DirPreviewDeleteSubscriber extends Subscriber<Integer> {

    final DirPreviewDeleteConfirm parent;
    final ProgressDialog dialog;

    DirPreviewDeleteSubscriber(DirPreviewDeleteConfirm parent, ProgressDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {
        parent.parent.activity.presenter.loadMedia()
                .subscribe(new DirPreviewRefreshAction(this));
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        onCompleted();
    }

    /**
     * Progress counts are ignored; only completion or error drive the refresh.
     */
    @Override
    public void onNext(Integer integer) {
    }
}
