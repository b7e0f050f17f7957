/*
 * Compose step that makes a task's observable subscribe on the io scheduler and deliver its events
 * on the Android main thread, so the work runs off the UI thread and callbacks run on it.
 */
package lorriren.app;

class ObservableTransformer implements rx.Observable.Transformer {

    final TaskBuilder builder;

    ObservableTransformer(TaskBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Object call(Object o) {
        return applySchedulers((rx.Observable) o);
    }

    public rx.Observable applySchedulers(rx.Observable observable) {
        observable = observable.subscribeOn(rx.schedulers.Schedulers.io());
        observable = observable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        return observable;
    }
}
