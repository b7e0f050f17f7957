/*
 * Edits the album of one local directory, taken from the "dir_path" extra. onCreate creates an
 * AlbumPresenter and a DirScreen, subscribes handlers for selection, directory list and
 * move/preview events, and loads the album. Each onResume restores the selection left by the
 * previewing screen and reloads the media items. Back lets the screen consume the press first;
 * otherwise it saves the album with the current selected count before finishing.
 */
package lorriren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.model.data.LocalMedia;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.presenter.AlbumPresenter;
import lorriren.ui.screen.DirScreen;
import lorriren.ui.select.MediaSelectResult;

import java.util.Collection;

public class DirActivity extends PresenterGlideActivity<AlbumPresenter, DirScreen>
        implements ClosableActivity {

    @Override
    public void onBackPressed() {
        // The screen consumes back first. With no album loaded, back falls through to
        // super.onBackPressed.
        if (!screen.handleBackPressed()) {
            if (presenter.album != null) {
                // The album count is refreshed from the screen selection so the saved record
                // matches what the user picked.
                presenter.album.count = screen.getSelectedCount();
                // Completion goes to DirFinishAction instead of calling super.onBackPressed here.
                presenter.saveAlbum(presenter.album)
                        .subscribe(new DirFinishAction(this));
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dir);
        Intent intent = getIntent();
        String dirPath = intent.getStringExtra("dir_path");
        presenter = new AlbumPresenter(this, dirPath);
        screen = new DirScreen(this, getWindow().getDecorView(),
                presenter.getDirPath(), getGlideManager());

        subscribe(screen.observeSelection(), new DirLoadAction(this));
        subscribe(screen.dirListSubject, createSelectHandler());
        subscribe(screen.selectionSubject, createPreviewHandler());
        loadDirs();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The pending selection is set before loadFiles, so the reloaded list can apply it.
        screen.setPendingSelection(presenter.getLocalDirInEdit());
        loadFiles();
    }

    private void loadFiles() {
        presenter.loadMediaItems().subscribe(new DirListSubscriber(this));
    }

    private void loadDirs() {
        presenter.loadAlbum().subscribe(new DirInfoSubscriber(this));
    }

    private rx.functions.Action1<? super Pair<MediaSelectResult, ? extends Collection<LocalMedia>>>
    createPreviewHandler() {
        return new DirMoveHandler(this);
    }

    private rx.functions.Action1 createSelectHandler() {
        return new DirSelectHandler(this);
    }
}
