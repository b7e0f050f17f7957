package lorriren.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.app.StreamMediaAdder;
import lorriren.model.MediaRepository;
import lorriren.model.contact.MediaStoreReader;
import lorriren.ui.BaseGlideActivity;
import lorriren.ui.dialog.StreamNameDialog;
import lorriren.ui.select.ActionResult;
import lorriren.ui.select.MediaSelectResult;
import solid.util.UriUtils;

import java.util.List;

/**
 * Receives images sent from other apps (SEND and SEND_MULTIPLE) and adds them to the stream the
 * user picks in the share dialog. Leaving the dialog closes the activity.
 */
public class Share2StreamActivity extends BaseGlideActivity implements DialogInterface.OnCancelListener {

    List<Uri> mediaList;
    MediaRepository mediaModel;
    StreamMediaAdder shareModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = App.getInstance();
        mediaModel = (MediaRepository) app.getBean("lib_dao");
        shareModel = (StreamMediaAdder) app.getBean("session_async_kit");

        mediaList = UriUtils.getUrisFromIntent(this, getIntent());
        if (mediaList == null || mediaList.isEmpty()) {
            finish();
            return;
        }

        StreamNameDialog dialog = new StreamNameDialog(0L, MediaSelectResult.forMultiSelect(), this,
                getGlideManager(), false, true);
        dialog.getSelectionObservable().subscribe(new StreamShareListener(this, dialog));
        dialog.setOnCancelListener(this);
        dialog.show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        finish();
    }

    /**
     * The scanned URIs are read back as local media, which ShareMediaSubscriber shares to the target.
     */
    final void shareToTarget(StreamNameDialog dialog, ActionResult target, List<Uri> uris) {
        ApiRequests.loadMediaByUris(new MediaStoreReader(this), uris)
                .subscribe(new ShareMediaSubscriber(this, target, dialog));
    }
}
