/*
 * Full-screen viewer for a stream's media with a social layer for the shown item. onCreate parses
 * the starting key and builds MediaListPresenter and LikedMediasPreviewScreen. It subscribes
 * action objects to eleven sources, including the shared SelectionHolder and FlagHolder instances,
 * then loads the media and user details on the io scheduler with results on the main thread.
 * Social data for the shown item is fetched through loadSocial, and reloadSocial repeats that on
 * resume only when reloadPending is true.
 */
package lorriren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaKey;
import lorriren.model.data.Media;
import lorriren.model.data.RemoteFile;
import lorriren.selection.FlagHolder;
import lorriren.selection.SelectionHolder;
import lorriren.ui.PresenterActivity;
import lorriren.ui.loader.ThumbnailSource;
import lorriren.ui.presenter.MediaListPresenter;
import lorriren.ui.screen.LikedMediasPreviewScreen;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.select.TimeSpan;
import lorriren.ui.widget.MediaSocialView;
import solid.e.Logger;

import java.util.Collection;

public class LikedMediasPreviewActivity
        extends PresenterActivity<MediaListPresenter, LikedMediasPreviewScreen>
        implements ClosableActivity {

    /**
     * When true, the next onResume reloads the current item's social data and resets this flag to
     * false.
     */
    boolean reloadPending = false;

    @Override
    public void onBackPressed() {
        // The screen's edit state is captured and stored in the presenter before
        // super.onBackPressed closes the activity.
        presenter.saveEditState(screen.captureState());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // screen.refresh runs before super.onDestroy, while the activity is still alive.
        screen.refresh();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream_preview);

        Intent intent = getIntent();
        MediaKey key = MediaKey.parse(intent.getStringExtra("media_key"));
        // Defaults to false. When true, the comments panel is expanded at the end of onCreate,
        // with the tool overlay's auto-hide cancelled and the keyboard suppressed.
        boolean isShowComments = intent.getBooleanExtra("show_comments", false);

        presenter = new MediaListPresenter(this);
        // The presenter must be built first, because its sync time is handed to the screen at
        // construction, together with the ThumbnailSource from createToolAction.
        screen = new LikedMediasPreviewScreen(this, presenter.getSyncTime(), key, getWindow().getDecorView(), createToolAction());

        subscribe(SelectionHolder.instance(), createAddAction());
        subscribe(screen.getCurrentMediaSubject(), createSelectAction());
        subscribe(screen.getToolbarSubject(), createEditAction());
        subscribe(screen.getExtraSubject(), createViewAction());
        subscribe(screen.getInfoSubject(), createSaveAction());
        subscribe(screen.getSelectionSubject(), createListAction());
        subscribe(screen.getActionSubject(), createSocialAction(this));
        subscribe(FlagHolder.instance(), createShareAction());
        subscribe(screen.getIdSubject(), createIdAction());
        subscribe(screen.getTargetSubject(), createDeleteAction());
        subscribe(presenter.refreshSubject, new SavedToLibAction(this));

        // Pending selection options are set before loading starts, because the load results are
        // delivered on the main thread only after onCreate returns.
        screen.setPendingState(presenter.getSelectionOptions());
        loadMedia(key);
        loadMediaDetail();
        if (isShowComments) {
            screen.photoToolOverlay.cancelAutoHide();
            screen.getSocialLayer().commentsLayout.setShouldShowKeyboard(false);
            screen.getSocialLayer().commentsLayout.expand();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadSocial();
        screen.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        screen.onPause();
    }

    @Override
    protected String getPageName() {
        return "StreamPreview";
    }

    private void loadMedia(MediaKey key) {
        presenter.loadSelection()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MediaStreamSubscriber(this, key));
    }

    private void loadMediaDetail() {
        presenter.loadUsers()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LikedMediasSubscriber(this));
    }

    private void reloadSocial() {
        try {
            if (reloadPending) {
                // The flag is cleared before the request, so a failure below does not cause a
                // retry on the next resume.
                reloadPending = false;
                // Any Throwable raised while reading the current item or starting the request is
                // logged, and the reload is skipped.
                long current = screen.getCurrentMedia().sourceId;
                long album = screen.getCurrentMedia().albumId;
                MediaSocialView socialView = screen.getSocialLayer();
                // Unlike loadMedia and loadMediaDetail, there is no subscribeOn here, so
                // subscription starts on the calling thread unless loadStream's observable sets
                // its own scheduler; only the results are moved to the main thread.
                presenter.loadStream(album, current)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new LikeUsersRefreshSubscriber(this, socialView));
            }
        } catch (Throwable t) {
            Logger.e("LikedMediasPreviewActivity", "reload current social fail, " + t.toString());
        }
    }

    void loadSocial(long album, long id) {
        MediaSocialView socialLayer = screen.getSocialLayer();
        // Same request as reloadSocial, but with LikeUsersSubscriber and no try/catch. The album
        // and id are passed in rather than read from the screen.
        presenter.loadStream(album, id)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LikeUsersSubscriber(this, socialLayer));
    }

    private rx.functions.Action1<SelectionHolder> createAddAction() {
        return new LikeFlagAction(this);
    }

    private rx.functions.Action1<TimeSpan> createEditAction() {
        return new LikeAction(this);
    }

    private rx.functions.Action1<? super RemoteFile> createViewAction() {
        return new AddCommentAction(this);
    }

    private rx.functions.Action1<RemoteFile> createSaveAction() {
        return new ReplyCommentAction(this);
    }

    private rx.functions.Action1<Collection<MediaItem>> createListAction() {
       return new MediasLoadedAction(this);
    }

    private rx.functions.Action1<? super Pair<MediaSelectResult, ? extends Collection<MediaItem>>> createSocialAction(LikedMediasPreviewActivity activity) {
        return new StreamLoadedAction(this);
    }

    private rx.functions.Action1<MediaItem> createSelectAction() {
        return new MediaInfoAction(this);
    }

    private ThumbnailSource createToolAction() {
        return new SocialDataProvider(this);
    }

    private rx.functions.Action1<FlagHolder> createShareAction() {
        return new SocialVisibilityAction(this);
    }

    private rx.functions.Action1<Long> createIdAction() {
        return new MediaIdAction(this);
    }

    private rx.functions.Action1<Media> createDeleteAction() {
        return  new MediaUpdateAction(this);
    }
}
