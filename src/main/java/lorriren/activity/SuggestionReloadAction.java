/*
 * Load-more handler. When the presenter still has more, it requests feeds from the stored next
 * cursor on the IO scheduler, delivers them on the Android main thread and hands them to
 * SuggestionListSubscriber. Otherwise the event is ignored.
 */
package lorriren.activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

class SuggestionReloadAction implements Action1<Void> {
    final SuggestionFragment fragment;

    SuggestionReloadAction(SuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void aVoid) {
        reloadIfVisible(aVoid);
    }

    public void reloadIfVisible(Void aVoid) {
        if (fragment.presenter.hasMore) {
            fragment.presenter.loadFeeds(fragment.presenter.nextCursor)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuggestionListSubscriber(this));
        }
    }
}
