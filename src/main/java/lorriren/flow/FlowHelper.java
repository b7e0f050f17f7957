package lorriren.flow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The navigator of the sign-in flow: it holds the history of stages and hands each change to the
 * dispatcher (the activity), one at a time. Views reach it through their Context: the activity
 * answers the flow service with it, and each scene's Context answers the stage service with its
 * stage.
 */
public final class FlowHelper {
    private static final String FLOW_SERVICE = "lorriren.flow.FlowHelper";
    private static final String STAGE_SERVICE = "lorriren.flow.StageBase";

    public enum Direction {
        FORWARD, BACKWARD, REPLACE
    }

    public interface Callback {
        void onComplete();
    }

    public interface Dispatcher {
        void dispatch(FlowHistory<Object> traversal, Direction direction, Callback callback);
    }

    private final Dispatcher dispatcher;
    private FlowHistory<Object> history;
    private boolean started;
    private boolean dispatching;
    private Direction pending;

    FlowHelper(FlowHistory<Object> history, Dispatcher dispatcher) {
        this.history = history;
        this.dispatcher = dispatcher;
    }

    public static FlowHelper get(Context context) {
        return (FlowHelper) context.getSystemService(FLOW_SERVICE);
    }

    public static FlowHelper getRouter(Context context) {
        return get(context);
    }

    public static boolean isFlowService(String name) {
        return FLOW_SERVICE.equals(name);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getStage(Context context) {
        return (T) context.getSystemService(STAGE_SERVICE);
    }

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Shows the current stage. Until then changes only update the history.
     */
    public static void attach(Activity activity) {
        FlowHelper flow = get(activity);
        flow.started = true;
        flow.go(flow.history, Direction.REPLACE);
    }

    static Context stageContext(Context base, final Object stage) {
        return new ContextWrapper(base) {
            @Override
            public Object getSystemService(String name) {
                return STAGE_SERVICE.equals(name) ? stage : super.getSystemService(name);
            }
        };
    }

    public FlowHistory<Object> getHistory() {
        return history;
    }

    public void push(Object stage) {
        go(history.buildUpon().push(stage).build(), Direction.FORWARD);
    }

    /**
     * Returns false when only one stage is left, so the activity handles the back press.
     */
    public boolean back() {
        if (history.size() <= 1) {
            return false;
        }
        go(history.buildUpon().pop().build(), Direction.BACKWARD);
        return true;
    }

    public void setHistory(FlowHistory<Object> history, Direction direction) {
        go(history, direction);
    }

    private void go(FlowHistory<Object> next, Direction direction) {
        history = next;
        if (!started || history.size() == 0) {
            return;
        }
        if (dispatching) {
            pending = direction;
            return;
        }
        dispatching = true;
        dispatcher.dispatch(history, direction, new Callback() {
            @Override
            public void onComplete() {
                dispatching = false;
                if (pending != null) {
                    Direction direction = pending;
                    pending = null;
                    go(history, direction);
                }
            }
        });
    }
}
