/*
 * View model for the stream list. It takes its services from the application bean registry by name
 * and wraps blocking API calls as observables that subscribe on an io scheduler; ignoreSuggestion
 * and observeTrace also fix main-thread observation, while the other observables leave the
 * observing thread to the caller. Navigation and dialogs use the activity passed at construction.
 */
package lorriren.ui.main;

import android.app.Activity;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.data.MediaList;
import lorriren.model.data.Stream;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.app.BooleanStateSpirit;
import lorriren.app.NetworkKit;
import lorriren.app.StreamMediaAdder;
import lorriren.app.StreamSpirit;
import lorriren.app.UnreadBadgeCounter;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.dialog.SearchStreamDialog;
import lorriren.util.AppNavigator;
import lorriren.util.rx.dialog.RxHelper;

import java.util.ArrayList;
import java.util.List;

public final class StreamListViewModel {

    private final UserSettings appState;
    private final StreamManager streamDao;
    /**
     * Package-visible so the action classes can call the API and the sync component from
     * background threads.
     */
    final LorrirenApi api;
    final StreamSpirit syncSpirit;
    private final StreamMediaAdder sessionAsyncKit;
    private final NetworkKit networkSpirit;
    private final Activity activity;
    private final BooleanStateSpirit traceKit;
    private final SessionState sessionState;
    private final UnreadBadgeCounter redDotSpirit;
    private final com.bumptech.glide.RequestManager imageLoader;
    /**
     * clearStreams empties this list and then sets it to null; the null check there turns a second
     * call into a no-op.
     */
    private List<Stream> streams = new ArrayList<>();
    /**
     * Created lazily by showGuide and reused by later calls.
     */
    private SearchStreamDialog guideDialog;

    public StreamListViewModel(Activity activity, com.bumptech.glide.RequestManager imageLoader) {
        this.activity = activity;

        // Each bean is looked up by name and cast; a bean of another type throws
        // ClassCastException during construction.
        this.appState = (UserSettings) App.getInstance().getBean("app_state");
        this.streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
        this.api = (LorrirenApi) App.getInstance().getBean("api");
        this.syncSpirit = (StreamSpirit) App.getInstance().getBean("sync_spirit");
        this.sessionAsyncKit = (StreamMediaAdder) App.getInstance().getBean("session_async_kit");
        this.networkSpirit = (NetworkKit) App.getInstance().getBean("network_spirit");
        this.traceKit = (BooleanStateSpirit) App.getInstance().getBean("trace_kit");
        this.sessionState = (SessionState) App.getInstance().getBean("session_state");
        this.redDotSpirit = (UnreadBadgeCounter) App.getInstance().getBean("reddot_spirit");

        this.imageLoader = imageLoader;
    }

    public void clearStreams() {
        if (streams != null) {
            streams.clear();
            streams = null;
        }
    }

    public rx.Observable<Boolean> observeTrace() {
        // Visibility changes are observed on the main thread, so LoadingStateAction can update
        // views.
        return traceKit.observeVisible().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<StreamHolder> fetchStreamByCode(String code) {
        // Nothing is fetched until the observable is subscribed, and each new subscription runs
        // the join again.
        return rx.Observable.create(new FetchStreamAction(this, code));
    }

    public rx.Observable<Void> acceptSuggestion(long id, boolean accept) {
        // Subscribes on RxHelper's io scheduler, so StreamActionHandler adds main-thread
        // observation itself.
        return RxHelper.fromAction(new AcceptSuggestionAction(this, id, accept))
            .subscribeOn(RxHelper.ioScheduler());
    }

    public rx.Observable<List<MediaList>> loadFeeds() {
        // The observing thread is left to the caller; loadPendingStreams switches to the main
        // thread.
        return RxHelper.fromCallable(new LoadFeedsCall(this)).subscribeOn(RxHelper.ioScheduler());
    }

    public void openStream(long id) {
        AppNavigator.openStream(activity, id);
    }

    public rx.Observable<Void> ignoreSuggestion(long id) {
        // Main-thread observation is fixed here, so ShowStreamSubscriber always runs on the main
        // thread.
        return rx.Observable.create(
            new IgnoreSuggestionAction(this, id)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(
            rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void openPrivacy() {
        AppNavigator.openNotificationCenter(activity);
    }

    public void showGuide() {
        // One dialog per view model; repeated calls show the same instance.
        if (guideDialog == null) {
            guideDialog = new SearchStreamDialog(activity, imageLoader);
        }
        guideDialog.show();
    }

    public boolean isFirstRun() {
        // Returns the session's guide-shown flag unchanged; showGuideDialog sets it through
        // markGuideShown.
        return sessionState.isStreamGuideShown();
    }

    public void markGuideShown() {
        sessionState.markStreamGuideShown();
    }

    public rx.Observable<Integer> observeRedDot() {
        // Returns the counter's unreadTotal directly, with no change of scheduler.
        return redDotSpirit.unreadTotal;
    }
}
