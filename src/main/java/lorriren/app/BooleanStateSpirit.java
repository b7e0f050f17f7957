package lorriren.app;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import lorriren.ui.widget.mosaic.MosaicView;
import solid.e.Logger;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * App bean "trace_kit". Holds the trace flag, which is on in a debug run (see App.initDebugFlags).
 * While it is on, screens show their debug info.
 */
public final class BooleanStateSpirit extends BaseBean {

    private final BehaviorSubject<Boolean> traceFlag = BehaviorSubject.create(Logger.isDebug());

    public Observable<Boolean> observeVisible() {
        return traceFlag;
    }

    public Observable<Boolean> observeSelect() {
        return traceFlag;
    }

    /**
     * While tracing, lays a line over the list that shows how many items its adapter holds.
     */
    public void bindList(MosaicView list, FrameLayout root) {
        if (!traceFlag.getValue()) {
            return;
        }
        final TextView info = new TextView(root.getContext());
        root.addView(info, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        final RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null) {
            return;
        }
        info.setText("items: " + adapter.getItemCount());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                info.setText("items: " + adapter.getItemCount());
            }
        });
    }
}
