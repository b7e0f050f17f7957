/*
 * Creates a new stream. loadStreamInfo opens the new-stream dialog through RxDialogs and sends its
 * result to NewStreamCreateSubscriber. The screen's add-media, selection, add-friend, close and
 * invite events go to action classes. refreshStream shows the media picker and loads mosaic
 * sections on an io thread, delivering them on the main thread to NewStreamMosaicSubscriber.
 * onResume writes the presenter's current selection into the screen while the picker is visible.
 */
package lorriren.activity;

import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.model.data.Media;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.presenter.MediaPickPresenter;
import lorriren.ui.screen.NewStreamScreen;
import lorriren.util.rx.dialog.RxDialogs;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 新建相册
 */
public class NewStreamActivity extends PresenterGlideActivity<MediaPickPresenter, NewStreamScreen> implements
        ClosableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_stream);
        presenter = new MediaPickPresenter(this);
        screen = new NewStreamScreen(this, getWindow().getDecorView(), getGlideManager());

        // The dialog is requested before the screen's event subscriptions are made.
        loadStreamInfo();

        subscribe(screen.addMediaClicks, createTitleObserver());
        subscribe(screen.getMediaSelectionChanges(), createSelectObserver());
        subscribe(screen.addFriendClicks, createCancelObserver());
        subscribe(screen.closeClicks, createSaveObserver());
        subscribe(screen.getInviteClicks(), createDoneObserver());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The selection is applied only while the picker is visible; with the picker hidden, the
        // screen is left as it is.
        if (screen.isMediaPickerVisible()) {
            screen.setSelectedMedia(presenter.getSelectedMedia());
        }
    }

    private Action1<? super Void> createCancelObserver() {
        return new NewStreamSaveAction(this);
    }

    private Action1<? super Void> createSaveObserver() {
        return new NewStreamSubmitAction(this, this);
    }

    private Action1<? super Void> createTitleObserver() {
        return new NewStreamResetAction(this);
    }

    private Action1<? super Media> createSelectObserver() {
        return new NewStreamItemAction(this);
    }

    private Action1<Void> createDoneObserver() {
        return new NewStreamRefreshAction(this);
    }

    private void loadStreamInfo() {
        RxDialogs.newStream(this, false).subscribe(new NewStreamCreateSubscriber(this, this));
    }

    final void refreshStream() {
        // Guards against screen or presenter not yet being assigned, so an early caller does
        // nothing.
        if (screen == null || presenter == null) return;

        screen.showMediaPicker();
        // The mosaic load runs on an io thread, and its result is delivered on the main thread to
        // the subscriber.
        presenter.loadMosaicSections().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NewStreamMosaicSubscriber(this));
    }
}
