/*
 * Startup screen that drives a phased initialisation. SyncPresenter2 supplies the current phase,
 * and dispatchPhase, run first from onCreate, records it on the presenter and starts the matching
 * step. Each subscriber attached there is given this activity. The presenter and screen must exist
 * before the first dispatch.
 */
package lorriren.activity;

import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.ui.PresenterActivity;
import lorriren.ui.presenter.SyncPresenter2;
import lorriren.ui.screen.InitScreen;

public class InitActivity
        extends PresenterActivity<SyncPresenter2, InitScreen>
        implements ClosableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);

        presenter = new SyncPresenter2(this);
        screen = new InitScreen(getWindow().getDecorView());

        dispatchPhase(presenter.getSyncState());

        // The start subject and the sync-stats stream are connected only after the first phase has
        // been dispatched.
        subscribe(screen.startSubject, new InitActivityStartAction(this));

        presenter.loadSyncStats().subscribe(new InitActivityProgressSubscriber(this));

    }

    void dispatchPhase(int phase) {
        // Returns silently if called before onCreate has created the presenter and screen.
        if (presenter == null || screen == null) {
            return;
        }
        presenter.setPhase(phase);

        // Only phases 0, 1, 50 and 100 are handled. Phase 0 does nothing beyond recording, phase
        // 100 calls presenter.finish, and any other value throws IllegalStateException after the
        // phase has already been stored.
        switch (phase) {
            case 1:
                screen.showInitProgress();
                presenter.loadInit()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new InitActivityLoadSubscriber(this));
                break;

            case 50:
                screen.showUpgradeProgress();
                presenter.preload()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new InitActivityPreloadSubscriber(this));
                break;

            case 100:
                presenter.finish();
                break;

            case 0:
                break;

            default:
                throw new IllegalStateException("unknown init phase: " + phase);
        }
    }


}
