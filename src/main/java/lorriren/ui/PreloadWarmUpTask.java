package lorriren.ui;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Started on its own thread by PreloadScrollListener.preloadInitial: fills the listener's request
 * pool on the main thread, where Glide takes its requests.
 */
class PreloadWarmUpTask implements Runnable {
    final PreloadScrollListener listener;

    PreloadWarmUpTask(PreloadScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Observable.create(new UnsubscribeAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoOpAction(this));
    }
}
