/*
 * Works in two modes chosen by the selection type. For media it asks for a stream name, shows
 * tag-name suggestions and emits the typed name as a text ActionResult. Otherwise it shows a
 * share-to-stream screen whose selections are emitted instead. Both modes publish through
 * selectionSubject. In share mode it also reloads share targets on user data changes and removes
 * shared items from its presenter, and dismiss ends that listening and the contact load.
 */
package lorriren.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.Subscription;
import lorriren.App;
import lorriren.model.MediaStore2;
import lorriren.ui.presenter.TimelinePresenter;
import lorriren.ui.screen.SetStreamNameScreen;
import lorriren.ui.screen.ShareToStreamScreen;
import lorriren.ui.select.ActionResult;
import lorriren.ui.select.MediaSelectResult;

public class StreamNameDialog extends Dialog {

    SetStreamNameScreen nameScreen;
    ShareToStreamScreen shareScreen;

    TimelinePresenter presenter;

    /**
     * A PublishSubject, so a caller receives only results emitted after it subscribes.
     */
    PublishSubject<ActionResult> selectionSubject = PublishSubject.create();

    /**
     * Only set in share mode and null otherwise, hence the check in dismiss.
     */
    private Subscription userSubscription;

    public StreamNameDialog(long currentStreamId, MediaSelectResult selection,
                            Context context, RequestManager eventBus, boolean hasOtherApps, boolean autoShowStreamNameDialog) {
        super(context, R.style.AppTheme_Translucent);

        presenter = new TimelinePresenter(currentStreamId, autoShowStreamNameDialog);

        if (selection.type == MediaSelectResult.TYPE_MEDIA) {
            setContentView(R.layout.dialog_set_stream_name);

            nameScreen = new SetStreamNameScreen(this, getWindow().getDecorView());

            // Results are moved to the main thread because StreamNameSubscriber writes them into
            // the name screen's views.
            presenter.loadTagNames(currentStreamId, selection.mediaIds, selection.extraIds)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new StreamNameSubscriber(StreamNameDialog.this));

            nameScreen.getNameSubject().subscribe(new StreamNameInputListener(StreamNameDialog.this));

            getWindow().getAttributes().softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        } else {
            setContentView(R.layout.dialog_share_to_stream);

            shareScreen = new ShareToStreamScreen(this, getWindow().getDecorView(),
                    presenter, eventBus, selection, hasOtherApps);
            shareScreen.getSelectSubject().subscribe(new StreamSelectionListener(StreamNameDialog.this));

            MediaStore2 dal = (MediaStore2) App.getInstance().getBean("user_dao");
            userSubscription = dal.dataChanged.subscribe(new UserDaoListener(StreamNameDialog.this));

            // Every result in share mode, including any pushed in through getSelectionSubject,
            // passes through StreamShareListener.
            selectionSubject.subscribe(new StreamShareListener(StreamNameDialog.this));

            getWindow().getAttributes().softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        }

        getWindow().getAttributes().windowAnimations = R.style.PopDialogAnimation;
    }

    public Observable<ActionResult> getSelectionObservable() {
        return selectionSubject;
    }

    /**
     * Hands out the subject itself, so callers can also push results into it.
     */
    public PublishSubject<ActionResult> getSelectionSubject() {
        return selectionSubject;
    }

    @Override
    public void dismiss() {
        // shareScreen is null in name mode, so a contact load is cancelled only in share mode.
        super.dismiss();
        if (userSubscription != null) {
            userSubscription.unsubscribe();
        }
        if (shareScreen != null) {
            shareScreen.cancelContactLoad();
        }
    }
}
