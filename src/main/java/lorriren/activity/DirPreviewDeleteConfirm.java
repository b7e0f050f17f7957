/*
 * Runs after the remove-local confirmation on the preview screen emits. It shows a progress dialog
 * and asks the presenter to move the photos captured at selection time to the library. It then
 * hands the dialog to DirPreviewDeleteSubscriber, which reloads the preview and dismisses it.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import lorriren.model.data.Media;
import lorriren.ui.presenter.LocalDirPresenter;

import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

class DirPreviewDeleteConfirm implements Action1<Collection<Media>> {

    final DirPreviewDeleteHandler parent;
    /**
     * The list selected on the preview screen and stored by DirPreviewDeleteHandler; this is what
     * is moved.
     */
    final List photos;

    DirPreviewDeleteConfirm(DirPreviewDeleteHandler parent, List photos) {
        this.parent = parent;
        this.photos = photos;
    }

    @Override
    public void call(Collection<Media> o) {
        confirmDelete(o);
    }

    public void confirmDelete(Collection<Media> selectedMedia) {
        ProgressDialog progressDialog = new ProgressDialog(parent.activity);
        progressDialog.show();
        parent.activity.presenter.moveMediaToLib(photos)
                .subscribe(new DirPreviewDeleteSubscriber(this, progressDialog));
    }
}
