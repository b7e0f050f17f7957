/*
 * Answers a load-more request on the profile screen by loading the next page through the
 * presenter's pagination cursor.
 */
package lorriren.activity;

import lorriren.ui.presenter.UserPresenter;

class ProfileLoadMoreAction implements rx.functions.Action1 {

    final ProfileActivity activity;

    ProfileLoadMoreAction(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        loadMore((Void) o);
    }

    public void loadMore(Void v) {
        // When no pages remain, the screen's context selections get a null instead, the same
        // signal ProfileListSubscriber2 sends after each page.
        if(activity.presenter.pagination.hasMore) {
            activity.updateName(activity.presenter.pagination.next);
        } else {
            activity.screen.getContextSelections().onNext((Void) null);
        }
    }
}
