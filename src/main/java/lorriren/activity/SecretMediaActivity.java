package lorriren.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.model.data.MediaKey;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.main.SecretMosaicAdapter;
import lorriren.ui.presenter.SecretMediaPresenter;
import lorriren.ui.screen.SecretMediaScreen;
import lorriren.ui.select.MediaSelection;
import lorriren.ui.widget.mosaic.MosaicView;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

/**
 * The hidden media: preview, download, decrypt, delete and share them, and add more from the
 * library, which encrypts the picked media.
 */
public class SecretMediaActivity extends PresenterGlideActivity<SecretMediaPresenter, SecretMediaScreen>
        implements ClosableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_media);
        presenter = new SecretMediaPresenter(this);
        MosaicView mosaicView = (MosaicView) findViewById(R.id.mosaic_view);
        SecretMosaicAdapter adapter = new SecretMosaicAdapter(this, mosaicView.getGridInfo(), getGlideManager());
        screen = new SecretMediaScreen(this, getWindow().getDecorView(), adapter, mosaicView);

        subscribe(screen.getMediaClicks(), new SecretMediaItemSubscriber(this));
        subscribe(screen.mediaLists, new SecretMediaSaveSubscriber(this));
        subscribe(screen.selectedLists, new SecretMediaRemoveSubscriber(this, this, new SecretMediaDoneSubscriber(this)));
        subscribe(screen.deletedLists, new SecretMediaTrashSubscriber(this, this, new SecretMediaRefreshSubscriber(this)));
        subscribe(screen.pairs, new SecretMediaPairSubscriber(this));
        subscribe(screen.shareClicks, new SecretMediaModeSubscriber(this));
        subscribe(screen.deleteClicks, new SecretMediaEnableSubscriber(this));
        subscribe(screen.moveClicks, new SecretMediaCompleteSubscriber(this));
        subscribe(presenter.observeLibrary(), new SecretMediaReloadSubscriber(this));
        subscribe(presenter.observeTraceEnabled(), new SecretMediaToggleSubscriber(this));

        subscribeData();

        // Without a password the guide offers to set one, once.
        if (presenter.shouldShowGuide()) {
            presenter.markGuideShown();
            screen.loadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview leaves its selection behind when it returns.
        MediaSelection selection = presenter.loadSelectionState();
        if (selection != null) {
            screen.setSelectionMode(selection.allSelected, selection.media);
        }
    }

    @Override
    public void onBackPressed() {
        if (screen.getSelectionState() != null && screen.getSelectionState().allSelected) {
            screen.exitSelection();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Media picked in the library are encrypted after the user confirms.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<MediaKey> keys = presenter.parsePickResult(requestCode, resultCode, data);
        if (!keys.isEmpty()) {
            RxDialogs.confirmEncrypt(this, keys).subscribe(new SecretMediaDeleteTask(this, this));
        }
    }

    final void subscribeData() {
        presenter.loadMosaicItems().subscribe(new SecretMediaMosaicSubscriber(this));
    }
}
