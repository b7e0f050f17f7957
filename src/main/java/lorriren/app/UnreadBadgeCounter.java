package lorriren.app;

import android.content.Context;

import lorriren.model.data.UnreadCounts;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;
import lorriren.util.rx.dialog.RxHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Session bean "reddot_spirit". Holds the unread counts that the app stats report when the session
 * starts in the front and each time the app comes to the front, and that the web socket reports,
 * one subject per red dot, each starting at 0.
 */
public final class UnreadBadgeCounter extends BaseBean {

    /** Type of onUnreadTypeChanged: the suggestion feeds were seen. */
    public static final int TYPE_FEEDS = 1;

    /** Suggestion feeds. */
    public final BehaviorSubject<Integer> unreadSystem = BehaviorSubject.create(0);
    /** Notifications, on the stream tab. */
    public final BehaviorSubject<Integer> unreadLikes = BehaviorSubject.create(0);
    /** Notifications, on the notification dot of the stream list. */
    public final BehaviorSubject<Integer> unreadTotal = BehaviorSubject.create(0);
    /** Recommended contacts, the new friends dot. */
    public final BehaviorSubject<Integer> unreadStreams = BehaviorSubject.create(0);
    /** Achievements, the reward point dot. */
    public final BehaviorSubject<Integer> unreadComments = BehaviorSubject.create(0);
    /** Duplicate groups. */
    public final BehaviorSubject<Integer> unreadFriends = BehaviorSubject.create(0);
    /** The mine tab: recommended contacts, achievements and duplicate groups together. */
    public final BehaviorSubject<Integer> unreadAlbums = BehaviorSubject.create(0);

    private final WebSocketSpirit webSocket;
    private final LorrirenApi api;
    private final ActivityTracker uiSpirit;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public UnreadBadgeCounter(Context context, WebSocketSpirit webSocket, LorrirenApi api, ActivityTracker uiSpirit) {
        this.webSocket = webSocket;
        this.api = api;
        this.uiSpirit = uiSpirit;
    }

    @Override
    public void onSuccess() {
        subscriptions.add(webSocket.observeUnread().subscribe(new Action1<UnreadCounts>() {
            @Override
            public void call(UnreadCounts counts) {
                onUnread(counts);
            }
        }));
        subscriptions.add(uiSpirit.getStateObservable().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer state) {
                // 3: the app was brought to the foreground.
                if (state == 3) {
                    loadStats();
                }
            }
        }));
        // In the background the stats wait for the app to come to the front.
        if (uiSpirit.getState() == 3) {
            loadStats();
        }
    }

    @Override
    public void onFailure() {
        subscriptions.clear();
    }

    private void loadStats() {
        subscriptions.add(RxHelper.fromCallable(new Func0<UnreadCounts>() {
            @Override
            public UnreadCounts call() {
                return api.getAppStats().data.unread.toUnread();
            }
        }).subscribeOn(RxHelper.refreshScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IgnoreErrorSubscriber<UnreadCounts>() {
                    @Override
                    public void onNext(UnreadCounts counts) {
                        onUnread(counts);
                    }
                }));
    }

    public synchronized void onUnreadTypeChanged(int type) {
        if (type == TYPE_FEEDS) {
            unreadSystem.onNext(0);
        }
    }

    synchronized void onUnread(UnreadCounts counts) {
        update(unreadSystem, counts.feeds);
        update(unreadLikes, counts.notifications);
        update(unreadTotal, counts.notifications);
        update(unreadStreams, counts.recommendContacts);
        update(unreadComments, counts.achievements);
        update(unreadFriends, counts.duplicatedGroups);
        unreadAlbums.onNext(unreadStreams.getValue() + unreadComments.getValue() + unreadFriends.getValue());
    }

    private static void update(BehaviorSubject<Integer> subject, int count) {
        // Integer.MIN_VALUE: not sent, the old count stays.
        if (count != Integer.MIN_VALUE) {
            subject.onNext(count);
        }
    }
}
