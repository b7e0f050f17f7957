/*
 * Watches the directory move. When the move ends, it reloads the media items and passes them to
 * DirRefreshAction, which redraws the sections and dismisses the dialog held here.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import lorriren.ui.presenter.AlbumPresenter;

import rx.Subscriber;

class DirDeleteSubscriber extends Subscriber<Integer>{

    final DirDeleteHandler parent;
    final ProgressDialog dialog;

    DirDeleteSubscriber(DirDeleteHandler parent, ProgressDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {
        parent.parent.activity.presenter.loadMediaItems().subscribe(new DirRefreshAction(this));
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        onCompleted();
    }

    /**
     * Per-item counts are ignored; only the terminal events matter.
     */
    @Override
    public void onNext(Integer integer) {}
}
