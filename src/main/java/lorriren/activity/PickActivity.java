/*
 * Media picker that is opened for a result. start puts the title, multiple-choice and secret flags
 * into the intent, records the md5 of each preselected media in the static selectedKeys map, and
 * launches with request code 100. onCreate sends the user to the splash screen when there is no
 * profile. Otherwise it uses single choice with a fixed title for a system pick intent, or reads
 * the extras, and hands selectedKeys to the presenter. onDestroy clears the map.
 */
package lorriren.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.ClosableActivity;
import lorriren.model.UserSettings;
import lorriren.model.data.Media;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.presenter.MediaPickResultPresenter;
import lorriren.ui.screen.PickScreen;
import solid.e.MediaUtils;

import java.util.HashMap;
import java.util.List;

public class PickActivity extends PresenterGlideActivity<MediaPickResultPresenter, PickScreen> implements
        ClosableActivity {

    public static void start(Activity activity, String title, boolean multipleChoice,
                             List<? extends Media> initMedias, boolean showSecret) {
        Intent i = new Intent(activity, PickActivity.class);
        i.putExtra("title", title);
        i.putExtra("multiple_choice", multipleChoice);
        i.putExtra("show_secret", showSecret);

        // A null list leaves selectedKeys as it is. Duplicate md5 values collapse into a single
        // key.
        if (initMedias != null) {
            for (int j = 0; j < initMedias.size(); j++) {
                selectedKeys.put(initMedias.get(j).md5, true);
            }
        }

        // The caller's onActivityResult sees request code 100. The slide-in animation pairs with
        // the slide-out in finish.
        activity.startActivityForResult(i, 100);
        activity.overridePendingTransition(R.anim.slide_in_up, 0);
    }

    /**
     * Back goes to the screen's start rather than closing the activity directly.
     */
    @Override
    public void onBackPressed() {
        screen.start();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    /**
     * Static so that start can fill it before the activity exists. It is cleared only in
     * onDestroy.
     */
    private static HashMap<String, Boolean> selectedKeys = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserSettings appState = (UserSettings) App.getInstance().getBean("app_state");
        // Without a profile, the activity finishes without setting a layout, screen or presenter.
        if (appState.getProfile() == null) {
            SplashActivity.start(this);
            finish();
        } else {
            setContentView(R.layout.activity_pick);

            Intent intent = getIntent();
            boolean isPickIntent = MediaUtils.isPickIntent(intent);

            String title;
            String right;
            boolean multipleChoice;
            boolean secret = intent.getBooleanExtra("show_secret", false);
            // A system pick intent forces single choice with no right-hand text, whatever extras
            // it carries.
            if (isPickIntent) {
                multipleChoice = false;
                title = getString(R.string.pick_photo);
                right = null;
            } else {
                multipleChoice = intent.getBooleanExtra("multiple_choice", true);
                title = intent.getStringExtra("title");
                right = intent.getStringExtra("right_text");
            }

            presenter = new MediaPickResultPresenter(this, selectedKeys, secret);
            screen = new PickScreen(this, getWindow().getDecorView(), presenter, getGlideManager(), multipleChoice, title,
                    right);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.resume();
    }

    @Override
    protected void onDestroy() {
        selectedKeys.clear();
        super.onDestroy();
    }
}
