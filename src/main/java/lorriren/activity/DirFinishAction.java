package lorriren.activity;

import rx.functions.Action1;

/**
 * Closes the folder screen once the album is saved.
 */
class DirFinishAction implements Action1<Void> {
    final DirActivity activity;

    DirFinishAction(DirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        activity.finish();
    }
}
