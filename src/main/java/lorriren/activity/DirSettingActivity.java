/*
 * Shows the directory settings. The DirSettingScreen is wired to a DirSettingPresenter, and back
 * presses only trigger the presenter's save.
 */
package lorriren.activity;

import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.ui.BaseGlideActivity;
import lorriren.ui.presenter.DirSettingPresenter;
import lorriren.ui.screen.DirSettingScreen;

public class DirSettingActivity extends BaseGlideActivity implements ClosableActivity {

    private DirSettingScreen settingsScreen;

    private DirSettingPresenter settingsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dir_setting);

        settingsPresenter = new DirSettingPresenter(this, getGlideManager());
        settingsScreen = new DirSettingScreen(getWindow().getDecorView(), settingsPresenter);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone does not finish the activity here; only
        // the presenter's save runs.
        settingsPresenter.save();
    }
}
