/*
 * Same presenter, screen and subscription handling as PresenterActivity, built on
 * BaseGlideActivity.
 */
package lorriren.ui;

import rx.Observable;
import rx.functions.Action1;

public class PresenterGlideActivity<PresenterType, ScreenType extends BaseScreen>
        extends BaseGlideActivity  {

    public ScreenType screen;
    public PresenterType presenter;

    private Subscriptions subscriptions = new Subscriptions();

    protected final <T> void subscribe(Observable<T> observable, Action1<? super T> onNext) {
        subscriptions.subscribe(observable, onNext);
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy, so subscriptions end before the Glide manager and
        // lifecycle dispatcher are torn down.
        subscriptions.unsubscribeAll();
        if (screen != null) {
            screen.release();
        }
        presenter = null;
        screen = null;
        subscriptions = null;
        super.onDestroy();
    }

}
