/*
 * Previews media in a local directory, or a single item opened via an ACTION_VIEW intent. Without
 * a stored profile, it opens the splash screen and finishes before creating a presenter or screen.
 * Otherwise it builds a LocalDirPresenter and a DirPreviewScreen. For ACTION_VIEW it loads the
 * item by its Uri; for any other action it restores the pending state, loads the directory's media
 * and subscribes the list and state handlers. Back saves the screen's current state to the
 * presenter before leaving.
 */
package lorriren.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.Pair;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.ClosableActivity;
import lorriren.model.UserSettings;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.MediaKey;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.presenter.LocalDirPresenter;
import lorriren.ui.screen.DirPreviewScreen;
import lorriren.ui.select.MediaSelectResult;

import java.util.Collection;
import java.util.List;

public class DirPreviewActivity
        extends PresenterGlideActivity<LocalDirPresenter, DirPreviewScreen>
        implements ClosableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App app = App.getInstance();
        // A null profile means no user is set up, so the splash screen takes over.
        if (((UserSettings) app.getBean("app_state")).getProfile() == null) {
            SplashActivity.start(this);
            finish();
        } else {
            setContentView(R.layout.activity_dir_preview);

            Intent intent = getIntent();
            MediaKey initMediaKey = MediaKey.parse(intent.getStringExtra("media_key"));
            String dirPath = intent.getStringExtra("dir_path");

            presenter = new LocalDirPresenter(this, dirPath);
            screen = new DirPreviewScreen(this, initMediaKey, getWindow().getDecorView());

            String action = intent.getAction();
            // Only this branch loads by Uri. It subscribes neither listSubject nor stateSubject,
            // so delete and move handlers are inactive for ACTION_VIEW.
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();
                presenter.loadMediaByUri(uri).subscribe(new DirPreviewListSubscriber(this));
            } else {
                // The state saved by onBackPressed through setLocalDirInEdit comes back here as
                // the pending state.
                screen.setPendingState(presenter.getLocalDirInEdit());
                presenter.loadMedia().subscribe(new DirPreviewRefreshSubscriber(this));
                subscribe(screen.listSubject, createPhotosHandler());
                subscribe(screen.stateSubject, createPreviewHandler());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        screen.pause();
    }

    @Override
    protected void onDestroy() {
        // screen is still null when onCreate took the splash path.
        if (screen != null) {
            screen.onDestroy();
        }

        super.onDestroy();
    }

    private rx.functions.Action1<List<LocalMedia>> createPhotosHandler() {
        return new DirPreviewDeleteHandler(this);
    }

    @Override
    public void onBackPressed() {
        // The state is built before super.onBackPressed finishes the activity, so it can be handed
        // to the next screen.
        presenter.setLocalDirInEdit(screen.buildState(presenter.getDirId()));
        super.onBackPressed();
    }

    private rx.functions.Action1<? super Pair<MediaSelectResult, ? extends Collection<LocalMedia>>>
    createPreviewHandler() {
        return new DirPreviewMoveHandler(this);
    }
}
