/*
 * A RecyclerView that exposes four public RxJava PublishSubjects as event signals. Each time an
 * adapter is set, it replaces its scroll listeners with a top helper and a bottom helper and
 * subscribes two actions to the load-more and retry signals. Every helper and action is handed
 * this view.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * A PublishSubject emits only to subscribers present at the time of emission. With Void, each
     * emission is a bare event that carries no data.
     */
    public rx.subjects.PublishSubject<Void> scrollSignal = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> refreshSignal = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> loadMoreSignal = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> retrySignal = rx.subjects.PublishSubject.create();

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // This runs after super.setAdapter, so the listeners are rebuilt each time an adapter is
        // set.
        bindScrollListeners();
    }

    private void bindScrollListeners() {
        // Clearing first removes every scroll listener added earlier, including ones added by
        // other code, so only the two helpers below remain.
        clearOnScrollListeners();
        addOnScrollListener(new LoadMoreTopHelper(this, this));
        addOnScrollListener(new LoadMoreBottomHelper(this, this));
        loadMoreSignal.subscribe(new LoadMoreStopAction(this));
        retrySignal.subscribe(new LoadMoreFinishAction(this));
    }
}
