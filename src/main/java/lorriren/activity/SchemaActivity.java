/*
 * Handles opened schema links. With no stored profile it starts the splash screen and finishes;
 * otherwise it records an optional click journal entry from "stat_key" and routes the intent's
 * data URI. Routing first lets the presenter claim the whole URI string, then switches on the
 * SchemaUris type code, and unknown http or https links open in a web view. Each path closes the
 * activity itself except joining by token, where the finish is left to SchemaFinishSubscriber.
 */
package lorriren.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.JournalKit;
import lorriren.model.UserSettings;
import lorriren.model.data.Journal;
import lorriren.ui.PresenterActivity;
import lorriren.ui.presenter.NavigationPresenter;
import lorriren.ui.screen.EmptyScreenView;
import lorriren.util.AppNavigator;
import lorriren.util.SchemaUris;
import solid.e.Logger;
import solid.e.ToastUtils;

public class SchemaActivity extends PresenterActivity<NavigationPresenter, EmptyScreenView> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (((UserSettings) App.getInstance().getBean("app_state")).getProfile() == null) {
            SplashActivity.start(this);
            finish();
        } else {
            presenter = new NavigationPresenter(this);
            screen = new EmptyScreenView(this, getWindow().getDecorView().getRootView());
            Intent intent = getIntent();
            String from = intent.getStringExtra("stat_key");

            if (!TextUtils.isEmpty(from)) {
                JournalKit journalKit = (JournalKit) App.getInstance().getBean("journal_kit");
                journalKit.log(Journal.click(from));
                // Flushed right after logging, so the click entry is written before navigation
                // closes this activity.
                journalKit.flush();
            }

            handleUri(intent.getData());
        }
    }

    private void handleUri(Uri data) {
        if (Logger.isEnabled()) {
            Logger.debug("SchemaActivity", "receiver schema: " + data);
        }

        if (presenter.handleSchema(this, data.toString())) {
            finish();
            return;
        }

        // Any type code other than 1 to 5 falls to the default branch.
        switch (SchemaUris.schemaTypeOf(data)) {
            case 1:
                presenter.navigateToMain();
                finish();
                break;
            case 2:
                presenter.navigateToHome();
                finish();
                break;
            case 3:
                String token = data.getQueryParameter("join_token");
                long sid = SchemaUris.parseStreamId(data);
                // A negative stream id counts as unusable, and the activity closes without
                // navigating anywhere.
                if (sid < 0) {
                    finish();
                    return;
                }
                // A known stream opens its album; otherwise a join token triggers a join, and
                // without one a toast is shown and the main screen opens.
                if (presenter.hasStream(sid)) {
                    presenter.navigateToAlbum(sid);
                    finish();
                } else if (!TextUtils.isEmpty(token)) {
                    joinByToken(token);
                } else {
                    ToastUtils.showToast(this, getString(R.string.toast_apply_stream));
                    presenter.navigateToMain();
                    finish();
                }
                break;
            case 4:
                presenter.navigateToGallery();
                finish();
                break;
            case 5:
                presenter.navigateToSettings();
                finish();
                break;
            default:
                Log.i("SchemaActivity", "unknown type: " + data);
                // The scheme is compared case-sensitively, so a URI with scheme "HTTP" goes to the
                // main screen, not the web view.
                if ("http".equals(data.getScheme()) || "https".equals(data.getScheme())) {
                    AppNavigator.openWeb(this, data, false);
                    finish();
                } else {
                    presenter.navigateToMain();
                    finish();
                }
                break;
        }
    }

    private void joinByToken(String joinToken) {
        // The activity stays open while the join runs; the subscriber is given this activity.
        presenter.joinStream(joinToken).subscribe(new SchemaFinishSubscriber(this));
    }
}
