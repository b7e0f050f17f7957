package lorriren.app;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import lorriren.ui.select.ActivityPickRequest;
import lorriren.util.ActivityLifecycleListener;
import lorriren.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * App bean "ui_spirit". Follows the lifecycle of every BaseActivity. It publishes the app state
 * (1 opened, 2 exited, 3 brought to foreground, 4 sent to background) and each activity that is
 * shown (a single pick on start, a multi pick on resume), and it can close open activities.
 */
public final class ActivityTracker extends BaseBean implements ActivityLifecycleListener {

    private final List<Activity> activities = new ArrayList<>();
    private final PublishSubject<Integer> stateSubject = PublishSubject.create();
    private final PublishSubject<ActivityPickRequest> activitySubject = PublishSubject.create();
    private int startedCount;
    private int state;

    public ActivityTracker(Context context) {
        BaseActivity.addListener(this);
    }

    public Observable<Integer> getStateObservable() {
        return stateSubject;
    }

    public Observable<ActivityPickRequest> getActivityObservable() {
        return activitySubject;
    }

    /**
     * The last state published, 0 before the first activity is created.
     */
    public int getState() {
        return state;
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void finishClosableActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity instanceof ClosableActivity) {
                activity.finish();
            }
        }
    }

    public void finishStreamActivities(long streamId) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity instanceof StreamBoundActivity
                    && ((StreamBoundActivity) activity).getStreamId() == streamId) {
                activity.finish();
            }
        }
    }

    private void setState(int newState) {
        state = newState;
        stateSubject.onNext(newState);
    }

    @Override
    public void onCreate(Activity activity) {
        activities.add(activity);
        if (activities.size() == 1) {
            setState(1);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        activities.remove(activity);
        if (activities.isEmpty()) {
            setState(2);
        }
    }

    @Override
    public void onStart(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            setState(3);
        }
        activitySubject.onNext(ActivityPickRequest.forSingle(activity));
    }

    @Override
    public void onStop(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            setState(4);
        }
    }

    @Override
    public void onResume(Activity activity) {
        activitySubject.onNext(ActivityPickRequest.forMulti(activity));
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public boolean onTouchEvent(Activity activity, MotionEvent event) {
        return false;
    }
}
