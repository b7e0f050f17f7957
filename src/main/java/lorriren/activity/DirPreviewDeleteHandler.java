/*
 * Starts removal of photos selected on the preview screen. It asks for confirmation through
 * RxDialogs and, when the dialog emits, hands the same selected list to DirPreviewDeleteConfirm,
 * which performs the move.
 */
package lorriren.activity;

import lorriren.model.data.LocalMedia;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

import rx.functions.Action1;

class DirPreviewDeleteHandler implements Action1<List<LocalMedia>> {

    final DirPreviewActivity activity;

    DirPreviewDeleteHandler(DirPreviewActivity dirPreviewActivity) {
        this.activity = dirPreviewActivity;
    }

    @Override
    public void call(List<LocalMedia> selectedPhotos) {
        deletePreviewPhotos(selectedPhotos);
    }

    public void deletePreviewPhotos(List<LocalMedia> selectedPhotos) {
        RxDialogs.confirmRemoveLocal(activity, selectedPhotos)
                .subscribe(new DirPreviewDeleteConfirm(this, selectedPhotos));
    }
}
