package lorriren.activity;

import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.presenter.StreamPresenter;
import lorriren.ui.screen.SecretStreamScreen;
import lorriren.util.rx.dialog.RxDialogs;

/**
 * Lists the hidden streams. Saved streams and media changes reload the list.
 */
public class SecretStreamActivity extends PresenterGlideActivity<StreamPresenter, SecretStreamScreen>
        implements ClosableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_stream);
        presenter = new StreamPresenter(this);
        screen = new SecretStreamScreen(this, getWindow().getDecorView(), getGlideManager());

        subscribe(screen.getCountObservable(), new SecretStreamIdSubscriber(this));
        subscribe(screen.createClickSubject, new SecretStreamEnableSubscriber(this));
        subscribe(screen.deleteSubject, new SecretStreamCloseListener(this));
        subscribe(presenter.clearStream(), new SecretStreamRefreshSubscriber(this));
        subscribe(presenter.loadStreamCount(), new SecretStreamReloadSubscriber(this));
        subscribe(presenter.observeTraceEnabled(), new SecretStreamToggleSubscriber(this));

        subscribeStream();

        // Without a password the guide offers to set one, once.
        if (presenter.isGuideNeeded()) {
            presenter.markGuideShown();
            RxDialogs.setPassword(this).subscribe(new SecretStreamGuideSubscriber(this));
        }
    }

    final void subscribeStream() {
        presenter.loadStreamItems()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SecretStreamListSubscriber(this));
    }
}
