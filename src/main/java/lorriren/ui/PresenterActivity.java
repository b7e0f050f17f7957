/*
 * Base activity that holds a presenter and a screen, with a subscription holder that onDestroy
 * cancels.
 */
package lorriren.ui;

import rx.Observable;
import rx.functions.Action1;

import lorriren.util.BaseActivity;

public class PresenterActivity<PresenterType, ScreenType extends BaseScreen>
        extends BaseActivity {

    public ScreenType screen;
    public PresenterType presenter;

    private Subscriptions subscriptions = new Subscriptions();

    protected final <T> void subscribe(Observable<T> observable, Action1<? super T> onNext) {
        subscriptions.subscribe(observable, onNext);
    }

    @Override
    protected void onDestroy() {
        // The activity's subscriptions are cancelled before the screen releases its own, and
        // references are dropped before the superclass call.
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
