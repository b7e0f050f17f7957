/*
 * Fragment that lists streams and pending suggestions. onViewCreated builds the view model and
 * screen, and SetupCallback runs once MainDataManager reports initialization: it binds screen and
 * view model events to small action classes and registers listeners on the activity's library
 * loader under keys 8192 and 8193. onResume schedules a delayed delivery on those keys,
 * onOverlayShow delivers one key and starts the other, and onDestroy unsubscribes both listeners.
 */
package lorriren.ui.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.activity.MainActivity;
import lorriren.model.data.MediaList;
import lorriren.model.data.User;
import lorriren.app.TaskManager;
import lorriren.ui.BaseTrackedFragment;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.dialog.StreamGuideDialog;
import lorriren.ui.widget.HotspotInfo;
import lorriren.util.AppNavigator;
import lorriren.util.rx.dialog.ProgressSubscriber;
import lorriren.util.rx.dialog.RxDialogs;
import solid.e.TimeLogger;

import java.util.List;

public class StreamListFragment extends BaseTrackedFragment<StreamListViewModel, StreamListScreen> {

    /**
     * Set in bindObservables from MainActivity's library loader; it stays null until main data is
     * initialized.
     */
    TaskManager eventBus;
    StreamListViewModel viewModel;

    /**
     * Kept so that onDestroy can unsubscribe the same listener instances from the event bus.
     */
    private rx.functions.Action1<List<StreamHolder>> localStreamListener;
    private rx.functions.Action1<List<MediaList>> remoteStreamListener;

    /**
     * Default Handler bound to the constructing thread's looper; ResumeCallback posts its delayed
     * refresh here.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stream_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Both objects are created before setup is queued, because SetupCallback reads viewModel
        // and screen.
        viewModel = new StreamListViewModel(getActivity(), getGlideManager());
        screen = new StreamListScreen(getActivity(), view, getGlideManager());

        // Setup runs only once main data is initialized; until then eventBus is null.
        MainDataManager.runWhenInitialized(new SetupCallback(this));

    }

    @Override
    public void onOverlayShow() {
        super.onOverlayShow();
        // Calls deliver on the local key and start on the remote key; eventBus must already have
        // been set by bindObservables.
        eventBus.deliver(8192);
        eventBus.start(8193);
        // The guide opens only when the screen is empty and isFirstRun is false, which means
        // sessionState has not yet recorded the stream guide as shown.
        if (screen.isEmpty() && !viewModel.isFirstRun()) {
            showGuideDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; ResumeCallback posts the refresh 500 ms later.
        MainDataManager.runWhenInitialized(new ResumeCallback(this));
    }

    @Override
    public void onDestroy() {
        // Empties the view model's list; after this its streams field is null.
        viewModel.clearStreams();

        // eventBus is null when setup never ran, and in that case unsubscribing is skipped.
        if (eventBus != null) {
            eventBus.unsubscribe(8192, localStreamListener);
            eventBus.unsubscribe(8193, remoteStreamListener);
        }

        super.onDestroy();
    }

    @Override
    public void onOverlayHide() {
        super.onOverlayHide();
    }

    public void scrollToTop() {
        // Scrolls the screen's list back to position 0 with animation.
        screen.listView.smoothScrollToPosition(0);
    }

    @Override
    protected
    @NonNull
    String pageName() {
        return "StreamList";
    }

    final void showGuideDialog() {
        StreamGuideDialog dialog = new StreamGuideDialog(getActivity());
        // Page events close the dialog through GuideDismissAction; the subscription is kept so
        // that dismissal can end it.
        rx.Subscription subscription = dialog.pageSubject.subscribe(new GuideDismissAction(this, dialog));
        dialog.setOnDismissListener(new GuideDismissListener(this, subscription));
        // The back key cannot cancel the dialog; dismissal comes from GuideDismissAction.
        dialog.setCancelable(false);
        dialog.show();

        // Recorded each time the dialog is shown, which makes isFirstRun return true afterwards.
        viewModel.markGuideShown();
    }

    final void bindObservables() {
        // The hosting activity must be MainActivity; any other activity fails this cast.
        TaskManager library = ((MainActivity) getActivity()).getLibraryLoader();
        this.eventBus = library;

        // Mapping to watch: create clicks show the guide, searchEvents open the notification
        // center, and refreshEvents open the search dialog.
        subscribe(viewModel.observeTrace(), makeLoadingAction());
        subscribe(screen.getStreamClicks(), makeOpenStreamAction());
        subscribe(screen.newStreamEvents, makeHomeAction());
        subscribe(screen.getCreateClicks(), makeGuideAction());
        subscribe(screen.joinStreamEvents, makeJoinAction());
        subscribe(screen.searchEvents, makeHelpAction());
        subscribe(screen.getItemClicks(), makeActionHandler(getActivity()));
        subscribe(screen.refreshEvents, makeTipAction());
        // The unread total drives the notification point view's own action.
        subscribe(viewModel.observeRedDot(), screen.notificationPointView.getAction());

    }

    final void registerLocalListener() {
        localStreamListener = new LocalStreamAction(this);
        // Needs eventBus from bindObservables, which is why SetupCallback calls this after it.
        this.eventBus.subscribe(8192, localStreamListener);
    }

    final void registerRemoteListener() {
        remoteStreamListener = new RemoteStreamAction(this);
        this.eventBus.subscribe(8193, remoteStreamListener);
    }

    final void loadPendingStreams() {
        // The timer stops in PendingStreamsSubscriber.onNext under the same name.
        TimeLogger.startTimer("loadPendingStreamList");
        // Feeds load on the io scheduler, and the result is observed on the main thread before it
        // touches the screen.
        viewModel.loadFeeds().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new PendingStreamsSubscriber(this));
    }

    final void joinStream() {
        // 加入共享空间
        FragmentActivity activity = getActivity();
        // JoinByCodeFunc shows this same dialog, and ProgressSubscriber is handed it as well.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        // Flow: the join dialog emits a code, JoinByCodeFunc fetches the stream, and then success
        // opens the stream with a message, while failure shows an error and restarts the join.
        RxDialogs.joinStream(activity).flatMap(new JoinByCodeFunc(this, progressDialog)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                new ProgressSubscriber(activity, progressDialog)
                    .setNextAction(new ItemSelectAction(this))
                    .setSuccessMessage(R.string.join_success)
                    .setCompleteAction(new NoopAction(this))
                    .setErrorMessage(R.string.join_fail)
                    .setErrorAction(new RetryJoinAction(this)));
    }

    private rx.functions.Action1<? super Long> makeOpenStreamAction() {
        return new OpenStreamAction(this);
    }

    private rx.functions.Action1<? super Boolean> makeLoadingAction() {
        return new LoadingStateAction(this);
    }

    private rx.functions.Action1<? super Void> makeHomeAction() {
        return new HomeAction(this);
    }

    private rx.functions.Action1<? super Void> makeJoinAction() {
        return new JoinStreamAction(this);
    }

    private rx.functions.Action1<HotspotInfo> makeActionHandler(final Context context) {
        return new StreamActionHandler(this, context);
    }

    void openStreamDetail(Context context, final User user) {
        // After the add-friend dialog emits, LoadStreamCallback ignores the suggestion for this
        // user's id.
        RxDialogs.addFriend(context, user.name)
            .subscribe(new LoadStreamCallback(this, user));
    }

    private rx.functions.Action1<Void> makeHelpAction() {
        return new OpenHelpAction(this);
    }

    private rx.functions.Action1<Void> makeTipAction() {
        return new ShowTipAction(this);
    }

    private rx.functions.Action1<? super Void> makeGuideAction() {
        return new ShowGuideAction(this);
    }

    final void openHome() {
        // Opens the new-stream screen; HomeAction and the guide dialog's page event both call
        // this.
        AppNavigator.openNewStream(getActivity());
    }
}
