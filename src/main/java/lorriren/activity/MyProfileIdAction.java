/*
 * Takes an id emitted by the profile screen and asks the presenter to open the album for that id.
 */
package lorriren.activity;

class MyProfileIdAction implements rx.functions.Action1<Long> {
    final MyProfileActivity activity;

    MyProfileIdAction(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long data) {
        setProfileId(data);
    }

    public void setProfileId(Long activityId) {
        activity.presenter.openAlbum(activityId);
    }
}
