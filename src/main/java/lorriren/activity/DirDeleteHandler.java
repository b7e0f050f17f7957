/*
 * Second step of removing selected directories. When the confirm dialog emits, it shows a progress
 * dialog and asks the presenter to move the stored dirs. It then hands the dialog to
 * DirDeleteSubscriber, which reloads the list and dismisses it.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import lorriren.model.data.Media;
import lorriren.ui.presenter.AlbumPresenter;

import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

class DirDeleteHandler implements Action1{

    final DirSelectHandler parent;
    /**
     * The list captured by DirSelectHandler at selection time; this list is what gets moved.
     */
    final List dirs;

    DirDeleteHandler(DirSelectHandler parent, List dirs) {
        this.parent = parent;
        this.dirs = dirs;
    }

    @Override
    public void call(Object o) {
        deleteDirs((Collection<Media>) o);
    }

    public void deleteDirs(Collection<Media> medias) {
        ProgressDialog progressDialog = new ProgressDialog(parent.activity);
        progressDialog.show();
        parent.activity.presenter.moveMedia(dirs).subscribe(new DirDeleteSubscriber(this, progressDialog));
    }
}
