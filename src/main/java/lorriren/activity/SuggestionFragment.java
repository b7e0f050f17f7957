/*
 * Shows the suggestion feed and wires its callbacks. onViewCreated builds the presenter and
 * screen, subscribes the data and error callbacks to key 12291 on the activity's TaskManager, and
 * connects load-more, item clicks and the unread count to their handlers. Those handlers read and
 * write this fragment's fields: presenter.hasMore, presenter.nextCursor, resumed and loadFailed.
 */
package lorriren.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import java.util.List;

import rx.functions.Action1;
import lorriren.App;
import lorriren.app.ClosableActivity;
import lorriren.app.TaskManager;
import lorriren.app.UnreadBadgeCounter;
import lorriren.model.data.MediaDetail;
import lorriren.model.data.Setting;
import lorriren.ui.BaseFragment;
import lorriren.ui.presenter.FeedPresenter;
import lorriren.ui.screen.SuggestionScreen;
import lorriren.ui.widget.HotspotInfo;
import lorriren.ui.widget.ToolOverlayListener;
import solid.e.ToastUtils;

public class SuggestionFragment extends BaseFragment<FeedPresenter, SuggestionScreen> implements ClosableActivity, ToolOverlayListener {
    TaskManager eventBus;
    UnreadBadgeCounter redDotSpirit;

    /**
     * True between onOverlayShow and onOverlayHide. SuggestionDotCountCallback reports unread
     * items only while it is true.
     */
    boolean resumed;
    /**
     * Set by SuggestionErrorCallback and cleared on a successful load, on hide, and after the
     * toast in onOverlayShow.
     */
    boolean loadFailed;

    /**
     * Kept in fields so that onDestroyView unsubscribes the same instances it subscribed.
     */
    private Action1<Pair<List<MediaDetail>, Setting>> dataCallback;
    private Action1<Throwable> errorCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_suggestion, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The badge counter must exist before the unread subscription below, and the presenter and
        // screen before any callback can run.
        redDotSpirit = (UnreadBadgeCounter) App.getInstance().getBean("reddot_spirit");
        presenter = new FeedPresenter(getActivity());
        screen = new SuggestionScreen(getActivity(), view, getGlideManager());

        // The cast requires the host to be a MainActivity; any other host throws a
        // ClassCastException.
        eventBus = ((MainActivity) getActivity()).getLibraryLoader();
        dataCallback = new SuggestionDataCallback(this);
        errorCallback = new SuggestionErrorCallback(this);
        eventBus.subscribe(12291, dataCallback, errorCallback);

        subscribe(screen.getLoadMoreEvents(), createReloadCallback());
        subscribe(screen.getItemClicks(), createActionCallback());

        subscribe(redDotSpirit.unreadSystem, new SuggestionDotCountCallback(this));
    }

    @Override
    public void onOverlayShow() {
        resumed = true;
        // The no-network toast appears once per failure, because the flag is cleared right after
        // it.
        if (loadFailed) {
            ToastUtils.showToast(getActivity(), R.string.network_none_info);
            loadFailed = false;
        }
        redDotSpirit.onUnreadTypeChanged(1);
    }

    @Override
    public void onOverlayHide() {
        resumed = false;
        loadFailed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        eventBus.unsubscribe(12291, dataCallback, errorCallback);
    }

    public void scrollToTop() {
        screen.listView.smoothScrollToPosition(0);
    }

    private Action1<? super HotspotInfo> createActionCallback() {
        return new SuggestionActionCallback(this);
    }

    private Action1<Void> createReloadCallback() {
        return new SuggestionReloadAction(this);
    }
}
