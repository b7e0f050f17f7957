/*
 * Full-screen preview over a media list, opened at the item named by the "media_key" extra.
 * SharePresenter4 holds the list and the saved selection, which onCreate pushes into
 * LibPreviewScreen before wiring nine screen subjects to action objects that each receive this
 * activity. The screen also follows the activity's resume, pause and destroy, and pressing back
 * stores the screen's current state in the presenter.
 */
package lorriren.activity;

import android.os.Bundle;
import android.support.v4.util.Pair;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.presenter.SharePresenter4;
import lorriren.ui.screen.LibPreviewScreen;
import lorriren.ui.select.MediaSelectResult;

import java.util.List;

public class LibPreviewActivity
        extends PresenterGlideActivity<SharePresenter4, LibPreviewScreen>
        implements ClosableActivity {

    String fromSource;

    @Override
    public void onBackPressed() {
        // Saving must come before super.onBackPressed, which by default finishes the activity.
        presenter.saveSelection(screen.getState());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is parsed before setContentView, and MediaKey.parse receives null when the extra
        // is missing.
        MediaKey key = MediaKey.parse(getIntent().getStringExtra("media_key"));
        setContentView(R.layout.activity_lib_preview);
        fromSource = getIntent().getStringExtra("from");
        // Both ids default to 0 when absent, and the screen gets a flag for each that is true only
        // when a non-zero id was supplied.
        long people_id = getIntent().getLongExtra("people_id", 0);
        long entity_id = getIntent().getLongExtra("entity_id", 0);

        presenter = new SharePresenter4(this, people_id, entity_id);
        screen = new LibPreviewScreen(this, key, getWindow().getDecorView(), fromSource, people_id != 0, entity_id != 0);

        // The saved selection is applied before the media list is loaded into the screen.
        screen.setState(presenter.getSelection());
        screen.loadMedia(presenter.getMediaList());

        // Check the class each factory returns rather than its name. For example,
        // createShareAction returns LibDeleteMediasAction and createLikeAction returns
        // LibRecoverMediasAction.
        subscribe(screen.mediaListSubject, createShareAction());
        subscribe(screen.selectedMediaSubject, createLikeAction());
        subscribe(screen.statePairSubject, createPreviewAction(this));
        subscribe(screen.deleteListSubject, createDeleteAction());
        subscribe(screen.shareListSubject, createMoveAction());
        subscribe(screen.currentMediaSubject, createMediaAction());
        subscribe(screen.recoveryListSubject, createFavoriteAction());
        subscribe(screen.streamListSubject, createCommentAction());
        subscribe(screen.locationSubject, createStateAction());
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        screen.onPause();
    }

    @Override
    protected void onDestroy() {
        // The screen is released before super.onDestroy, while the activity is still intact.
        screen.onDestroy();
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "LibPreview";
    }

    private rx.functions.Action1<? super Pair<MediaSelectResult, List<Media>>> createPreviewAction(LibPreviewActivity activity) {
        return new LibPreviewResultAction(this, activity);
    }

    private rx.functions.Action1<? super List<Media>> createLikeAction() {
        return new LibRecoverMediasAction(this, this);
    }

    private rx.functions.Action1<? super List<Media>> createShareAction() {
        return new LibDeleteMediasAction(this, this);
    }

    private rx.functions.Action1<? super List<Media>> createDeleteAction() {
        return new LibPeopleMediaFilterAction(this, this);
    }

    private rx.functions.Action1<? super List<Media>> createMoveAction() {
        return new LibRemoveFromFaceAction(this, this);
    }

    private rx.functions.Action1<Media> createMediaAction() {
        return new LibPreviewMediaAction(this);
    }

    private rx.functions.Action1<? super List<Media>> createFavoriteAction() {
        return new LibTrashMediasAction(this, this);
    }

    private rx.functions.Action1<? super List<Media>> createCommentAction() {
        return new LibRemoveMediasAction(this, this);
    }

    private rx.functions.Action1<? super Media> createStateAction() {
        return new LibMediaChosenAction(this);
    }
}
