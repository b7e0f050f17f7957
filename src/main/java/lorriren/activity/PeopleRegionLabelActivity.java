/*
 * Confirms a person's face regions. The 'people_id' extra, or 0 if it is absent, builds a
 * FaceRegionPresenter. The screen shows the presenter's album, loaded regions go to
 * RegionLabelSubscriber, and screen clicks go to ConfirmClickAction.
 */
package lorriren.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.ui.PresenterActivity;
import lorriren.ui.presenter.FaceRegionPresenter;
import lorriren.ui.screen.PeopleRegionLabelScreen;
import rx.functions.Action1;

/**
 * 人脸标记确认界面
 */
public class PeopleRegionLabelActivity extends PresenterActivity<FaceRegionPresenter, PeopleRegionLabelScreen> implements
        ClosableActivity {

    /**
     * Once this is true, leaving with back returns RESULT_OK with face_confirmed set to true.
     * While it is false, no result is set here.
     */
    boolean faceConfirmed = false;

    @Override
    public void onBackPressed() {
        if (faceConfirmed) {
            Intent intent = new Intent();
            intent.putExtra("face_confirmed", true);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_region_label);
        long userId = getIntent().getLongExtra("people_id", 0);
        presenter = new FaceRegionPresenter(this, userId);
        screen = new PeopleRegionLabelScreen(this, getWindow().getDecorView());

        subscribe(screen.getViewSubject(), createRegionObserver());

        bindScreen();
        observeLabels();
    }

    private Action1<? super View> createRegionObserver() {
        return new ConfirmClickAction(this, this);
    }

    private void bindScreen() {
        screen.showPerson(presenter.getAlbum());
    }

    /**
     * Package-private, so the region list can be requested again from outside onCreate.
     */
    final void observeLabels() {
        presenter.loadRegions().subscribe(new RegionLabelSubscriber(this));
    }
}
