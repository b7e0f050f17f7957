/*
 * Full-size preview while picking. The 'media_key' extra is parsed into the MediaKey the screen
 * opens on, and the presenter's media list feeds PickPreviewSubscriber. On back, the screen's
 * current selection is written to the presenter before the activity closes.
 */
package lorriren.activity;

import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.model.data.MediaKey;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.presenter.SharePresenter;
import lorriren.ui.screen.PickPreviewScreen;

/**
 * 选择图片，大图预览
 */
public class PickPreviewActivity extends PresenterGlideActivity<SharePresenter, PickPreviewScreen> implements
        ClosableActivity {

    @Override
    public void onBackPressed() {
        presenter.setMediaSelection(screen.getSelected());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaKey mediaKey = MediaKey.parse(getIntent().getStringExtra("media_key"));

        setContentView(R.layout.activity_pick_preview);
        presenter = new SharePresenter(this);
        screen = new PickPreviewScreen(this, mediaKey, getWindow().getDecorView(), getGlideManager());

        presenter.observeMediaList().subscribe(new PickPreviewSubscriber(this));
    }
}
