package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.Collections;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.MediaRepository;
import lorriren.model.data.MediaKey;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;
import server.CleanSeeds;
import server.SecretSeeds;
import server.SyncSeeds;
import solid.util.FileMd5;

@RunWith(RobolectricTestRunner.class)
public class SecretMediaTest extends ServerTest {

    @Test
    public void aPhotoAddedFromTheLibraryIsHiddenAndMovedOutAgain() {
        String mobile = "1900000101";
        Accounts.signIn(mobile, "secret19");
        long photo = CleanSeeds.photo(mobile, 800, System.currentTimeMillis() - 3600_000L);
        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toBlocking().last();
        MediaRepository lib = (MediaRepository) App.getInstance().getBean("lib_dao");

        SecretMediaActivity secret = Robolectric.buildActivity(SecretMediaActivity.class).setup().get();
        settle();
        // without a password the album first offers to set one
        ((MaterialDialog) ShadowDialog.getLatestDialog()).dismiss();
        assertEquals(View.VISIBLE, secret.findViewById(R.id.empty).getVisibility());

        ((Toolbar) secret.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add_media, 0);
        Intent pick = shadowOf(secret).getNextStartedActivityForResult().intent;
        PickActivity picker = Robolectric.buildActivity(PickActivity.class, pick).setup().get();
        picker.presenter.finishWithSelection(Collections.singleton(MediaKey.ofMedia(photo)));
        shadowOf(secret).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(await(() -> secret.findViewById(R.id.empty).getVisibility() == View.GONE));
        assertTrue(SecretSeeds.isSecret(photo));
        assertTrue(lib.getCloudMediaById(photo).deleted);  // the local secret flag

        selectFirst(secret);
        secret.findViewById(R.id.action_decrypt).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(await(() -> secret.findViewById(R.id.empty).getVisibility() == View.VISIBLE));
        assertFalse(SecretSeeds.isSecret(photo));
        assertFalse(lib.getCloudMediaById(photo).deleted);
    }

    @Test
    public void deletingFromTheAlbumSendsOnlyTheChosenPhotoToTheTrash() {
        String mobile = "1900000102";
        Accounts.signIn(mobile, "secret19");
        long first = CleanSeeds.photo(mobile, 800, System.currentTimeMillis() - 3600_000L);
        long second = CleanSeeds.photo(mobile, 800, System.currentTimeMillis() - 7200_000L);
        SecretSeeds.hide(first);
        SecretSeeds.hide(second);
        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toBlocking().last();
        MediaRepository lib = (MediaRepository) App.getInstance().getBean("lib_dao");

        SecretMediaActivity secret = Robolectric.buildActivity(SecretMediaActivity.class).setup().get();
        settle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).dismiss();
        selectFirst(secret);
        assertEquals("[media-" + first + "]", secret.screen.getSelectionState().media.toString());
        secret.findViewById(R.id.action_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(await(() -> lib.getCloudMediaById(first) == null));
        assertEquals("trash", CleanSeeds.state(first));
        assertEquals("library", CleanSeeds.state(second));
        assertTrue(lib.getCloudMediaById(second).deleted);
    }

    @Test
    public void aHiddenPhotoThatTheDeviceHoldsGoesToTheMediaScannerWhenMovedOut() throws Exception {
        DeviceMedia.install();
        DeviceMedia.add("DCIM/Camera", "a.png", 1500000000000L, 0xffff0000);
        File a = new File(DeviceMedia.folder("DCIM/Camera"), "a.png");
        String mobile = "1900000103";
        Accounts.signIn(mobile, "secret19");
        SecretSeeds.hide(SyncSeeds.backedUp(mobile, FileMd5.md5(a.getPath()), a.length()));
        DeviceMedia.importIntoLibrary();

        SecretMediaActivity secret = Robolectric.buildActivity(SecretMediaActivity.class).setup().get();
        settle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).dismiss();
        selectFirst(secret);
        secret.findViewById(R.id.action_decrypt).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(await(() -> ShadowMediaScannerConnection.getSavedPaths().contains(a.getPath())));
    }

    /** Long-presses the first photo of the album, as a user starts a selection. */
    private static void selectFirst(SecretMediaActivity secret) {
        RecyclerView mosaic = secret.findViewById(R.id.mosaic_view);
        mosaic.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        mosaic.layout(0, 0, 480, 1600);
        for (int i = 0; i < mosaic.getChildCount(); i++) {
            if (mosaic.getChildAt(i).isLongClickable()) {
                mosaic.getChildAt(i).performLongClick();
                return;
            }
        }
        throw new AssertionError("no photo shown");
    }
}
