/*
 * Handles load-more requests on the profile screen by reading the presenter's pagination state.
 */
package lorriren.activity;

class MyProfileLoadMoreAction implements rx.functions.Action1<Void> {
    final MyProfileActivity activity;

    MyProfileLoadMoreAction(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void data) {
        onProfileLoaded(data);
    }

    public void onProfileLoaded(Void data) {
        // Returns without doing anything while the presenter or its pagination is not yet set.
        if (activity.presenter == null)
            return;
        if (activity.presenter.pagination == null)
            return;
        // If more pages exist, the next cursor goes to updateProfileName; otherwise a null event
        // is pushed into the screen's load-more stream.
        if (activity.presenter.pagination.hasMore) {
            activity.updateProfileName(activity.presenter.pagination.next);
        } else {
            activity.screen.getLoadMoreRequests().onNext((Void) null);
        }
    }
}
