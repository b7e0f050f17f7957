/*
 * Notification center. onCreate builds the presenter and a screen seeded with the presenter's
 * update time. It connects user clicks, refresh requests, query changes and message clicks to
 * action classes, then loads notifications. Loading runs on an io thread, and results reach
 * NotificationPageSubscriber on the main thread.
 */
package lorriren.activity;

import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.model.data.Album;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.presenter.NotificationPresenter;
import lorriren.ui.screen.NotificationCenterScreen;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 动态中心
 */
public class NotificationCenterActivity extends PresenterGlideActivity<NotificationPresenter, NotificationCenterScreen>
        implements ClosableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);
        presenter = new NotificationPresenter(this);
        // The update time is read once, before any notifications load, so the screen starts from
        // the value the presenter already holds.
        screen = new NotificationCenterScreen(this, presenter.getUpdateTime(), getWindow().getDecorView(),
                getGlideManager());

        subscribe(screen.getUserClicks(), createTimeObserver());
        subscribe(screen.getRefreshRequests(), createReadObserver());
        subscribe(screen.getQueryChanges(), createLinkObserver());
        subscribe(screen.getMessageClicks(), createItemObserver());

        observeNotifications();
    }

    private void observeNotifications() {
        // subscribeOn moves the load off the main thread, and observeOn brings the pages back to
        // it for the subscriber.
        presenter.loadNotifications().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new NotificationPageSubscriber(this));
    }

    private Action1<Void> createReadObserver() {
        return new NotificationLoadAction(this);
    }

    private Action1<String> createLinkObserver() {
        return new NotificationMarkAction(this);
    }

    private Action1<? super Long> createTimeObserver() {
        return new NotificationReadAction(this);
    }

    private Action1<Album> createItemObserver() {
        return new NotificationClickAction(this);
    }
}
