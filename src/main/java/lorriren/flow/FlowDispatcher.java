package lorriren.flow;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Builds the activity's flow: from the saved history after a recreation, otherwise from the
 * given history with the first stage on top. save() stores the history again.
 */
public final class FlowDispatcher {
    private static final String HISTORY_KEY = "flow_history";

    private final Object firstStage;
    private final FlowHelper.Dispatcher dispatcher;
    private final FlowHistory<Object> history;
    private FlowHelper flow;

    public FlowDispatcher(Object firstStage, FlowHelper.Dispatcher dispatcher, FlowHistory<Object> history) {
        this.firstStage = firstStage;
        this.dispatcher = dispatcher;
        this.history = history;
    }

    public FlowHelper restore(Bundle savedInstanceState) {
        ArrayList<Parcelable> saved = savedInstanceState == null
                ? null : savedInstanceState.<Parcelable>getParcelableArrayList(HISTORY_KEY);
        FlowHistory.Builder<Object> builder;
        if (saved != null && !saved.isEmpty()) {
            builder = new FlowHistory<>().buildUpon();
            for (Parcelable stage : saved) {
                builder.push(stage);
            }
        } else {
            builder = history.buildUpon().push(firstStage);
        }
        flow = new FlowHelper(builder.build(), dispatcher);
        return flow;
    }

    public void save(Bundle outState) {
        ArrayList<Parcelable> stages = new ArrayList<>();
        for (Object stage : flow.getHistory().asList()) {
            stages.add((Parcelable) stage);
        }
        outState.putParcelableArrayList(HISTORY_KEY, stages);
    }
}
