/*
 * Shows MainActivity's upgrade dialog for each emitted Option, but only while lifecycleState
 * equals STATE_RESUMED and the presenter reports the hint valid; otherwise the Option is dropped.
 */
package lorriren.activity;

class MainStateSubscriber implements rx.functions.Action1 {
    final MainActivity activity;

    MainStateSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onStateChanged((lorriren.model.data.Option) o);
    }

    public void onStateChanged(lorriren.model.data.Option state) {
        if (this.activity.lifecycleState == this.activity.STATE_RESUMED && this.activity.mainPresenter.isHintValid(state)) {
            this.activity.showUpgradeDialog(state);
        }
    }
}
