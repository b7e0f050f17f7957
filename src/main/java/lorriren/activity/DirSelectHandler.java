/*
 * Entry point of the directory delete flow. Given the selected list, it asks for confirmation
 * through RxDialogs and passes the same list to DirDeleteHandler, which moves it once the dialog
 * emits.
 */
package lorriren.activity;

import lorriren.model.data.LocalMedia;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

import rx.functions.Action1;

class DirSelectHandler implements Action1 {

    final DirActivity activity;

    DirSelectHandler(DirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object mediaList) {
        handleSelectedDirs((List<LocalMedia>) mediaList);
    }

    public void handleSelectedDirs(List<LocalMedia> dirList) {
        RxDialogs.confirmRemoveLocal(activity, dirList).subscribe(new DirDeleteHandler(this, dirList));
    }
}
