/*
 * Grid of liked media, loaded as a map from each Stream to its MosaicSection. onCreate shows a
 * progress indicator, starts the first load through LikesPresenter, and then connects the screen's
 * refresh, selection, action and click subjects, plus the presenter's refresh subject, to action
 * objects bound to this activity.
 */
package lorriren.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.zhujing.everphotoly.R;

import lorriren.model.data.MediaItem;
import lorriren.model.data.Media;
import lorriren.model.data.Stream;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.presenter.LikesPresenter;
import lorriren.ui.screen.LikedMediasScreen;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LikedMediasActivity extends PresenterGlideActivity<LikesPresenter, LikedMediasScreen> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liked_medias);

        presenter = new LikesPresenter(this);
        screen = new LikedMediasScreen(this);

        screen.showProgress();
        // The subscriber is built directly so the progress stays visible while the likes load;
        // the subscriber hides it when the likes or an error arrive.
        presenter.loadLikes(true).subscribe(new LikedMediasLoadSubscriber(this, true));

        // Wiring happens after the first load has started, so events from these subjects can
        // trigger later loads.
        subscribe(screen.getRefreshSubject(), new LikedMediasReloadAction(this));
        subscribe(screen.mediaListSubject, createListAction());
        subscribe(screen.getSelectedSubject(), createRefreshAction());
        subscribe(screen.getActionSubject(), createPairAction());
        subscribe(screen.getClickSubject(), createLikeAction());
        subscribe(presenter.getRefreshSubject(), new LikedMediasSavedAction(this));
        subscribe(screen.getMediaClicks(), new LikedMediasNoopAction(this));
    }


    private rx.functions.Action1<? super List<Media>> createLikeAction() {
        return new LikedMediasUpdateAction(this);
    }

    @NonNull
    LoggingSubscriber<Map<Stream, MosaicSection>> createMosaicLoader(boolean hideProgress) {
        if (hideProgress) {
            screen.hideProgress();
        }
        return new LikedMediasLoadSubscriber(this, hideProgress);
    }

    private rx.functions.Action1<? super Pair<MediaSelectResult, ? extends List<Media>>> createPairAction() {
        return new LikedMediasDialogAction(this, this);
    }

    @NonNull
    List<MediaItem> filterMedia(@NonNull List<MediaItem> items) {
        List<MediaItem> result = new ArrayList<>();
        for (MediaItem m : items) {
            if (m.dateAdded == presenter.getSyncTime()) {
                result.add(m);
            }
        }
        return result;
    }

    private rx.functions.Action1<List<Media>> createListAction() {
        return new LikedMediasRemoveAction(this);
    }

    private rx.functions.Action1<List<Media>> createRefreshAction() {
        return new LikedMediasRemover(this);
    }
}
