/*
 * Reacts to a load request by running the presenter's album search for the activity's
 * duplicateKey. Each result is delivered on the Android main thread to CleanDuplicateSubscriber2,
 * which applies it to the screen.
 */
package lorriren.activity;

import lorriren.ui.presenter.AlbumSearchPresenter;

class CleanDuplicateLoadCallback implements rx.functions.Action1<Void> {
    final CleanDuplicateActivity activity;

    CleanDuplicateLoadCallback(CleanDuplicateActivity activity) {
        this.activity = activity;
    }

    public void onLoadRequested(Void v) {
        AlbumSearchPresenter presenter = activity.presenter;
        presenter.searchAlbums(activity.duplicateKey).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CleanDuplicateSubscriber2(this));
    }

    @Override
    public void call(Void avoid) {
        onLoadRequested(avoid);
    }
}
