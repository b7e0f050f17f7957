/*
 * Lists media groups for duplicate cleanup. onCreate sets up an AlbumSearchPresenter and a
 * CleanDuplicateScreen. It subscribes four screen streams: group and adapter selection changes go
 * to CleanDuplicateResultSubscriber (flagged false or true), delete requests go to
 * CleanDuplicateLoadCallback, and adapter deletions go to CleanDuplicateClickAction.
 * loadDuplicates runs searchAlbums and delivers the results on the main thread to
 * CleanDuplicateSubscriber.
 */
package lorriren.activity;

import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.model.data.Media;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.presenter.AlbumSearchPresenter;
import lorriren.ui.screen.CleanDuplicateScreen;

import java.util.List;

public class CleanDuplicateActivity
        extends PresenterGlideActivity<AlbumSearchPresenter, CleanDuplicateScreen>
        implements ClosableActivity {
    String duplicateKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clean_duplicate);
        presenter = new AlbumSearchPresenter();
        screen = new CleanDuplicateScreen(this, getGlideManager());

        // Group updates use the handler with forList false; adapter selection changes below use
        // the same handler type with forList true.
        subscribe(screen.groupsSubject, createSelectionHandler(false));
        subscribe(screen.adapter.selectionChanges, createListHandler());
        subscribe(screen.deleteSubject, createDoneHandler());
        subscribe(screen.adapter.deleteSubject, createDismissHandler());
        loadDuplicates();
    }

    private void loadDuplicates() {
        // Results are moved to the main thread before the subscriber touches the screen.
        presenter.searchAlbums("").observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CleanDuplicateSubscriber(this));
    }

    private rx.functions.Action1<? super Media> createDismissHandler() {
        return new CleanDuplicateClickAction(this);
    }

    private rx.functions.Action1<? super Void> createDoneHandler() {
        return new CleanDuplicateLoadCallback(this);
    }

    private rx.functions.Action1<? super List<Media>> createListHandler() {
        return createSelectionHandler(true);
    }

    private rx.functions.Action1<? super List<Media>> createSelectionHandler(final boolean forList) {
        return new CleanDuplicateResultSubscriber(this, forList, this);
    }
}
