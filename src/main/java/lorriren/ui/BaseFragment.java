package lorriren.ui;

import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import rx.Observable;
import rx.functions.Action1;

/**
 * Fragment counterpart of PresenterActivity: holds the presenter and the screen, and ends the
 * subscriptions made through subscribe when its view goes.
 */
public class BaseFragment<PresenterType, ScreenType extends BaseScreen> extends Fragment {

    public ScreenType screen;
    public PresenterType presenter;

    private Subscriptions subscriptions = new Subscriptions();

    public final <T> void subscribe(Observable<T> observable, Action1<? super T> onNext) {
        subscriptions.subscribe(observable, onNext);
    }

    /**
     * The fragment's own RequestManager, so its requests follow the fragment's lifecycle. Needs the
     * fragment to be attached.
     */
    public RequestManager getGlideManager() {
        return Glide.with(this);
    }

    /**
     * Subscriptions end and the screen is released; a new set of subscriptions is kept for the
     * next view, as a pager may create the view again.
     */
    @Override
    public void onDestroyView() {
        subscriptions.unsubscribeAll();
        subscriptions = new Subscriptions();
        if (screen != null) {
            screen.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter = null;
        super.onDestroy();
    }
}
