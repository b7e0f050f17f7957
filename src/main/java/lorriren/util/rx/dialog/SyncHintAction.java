package lorriren.util.rx.dialog;

import android.app.Activity;

import rx.Observable.OnSubscribe;

import com.zhujing.everphotoly.R;

import lorriren.model.data.HintInfo;
import lorriren.ui.dialog.HintDialogs;

final class SyncHintAction implements OnSubscribe {

    final Activity activity;

    SyncHintAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object t) {
        showSyncHint((rx.Subscriber) t);
    }

    /**
     * Both actions share one subscriber. primaryAction passes true and cancelAction passes false,
     * and each then calls onCompleted, so the subscriber learns which of the two ran.
     */
    public void showSyncHint(rx.Subscriber<? super Boolean> subscriber) {
        HintInfo info = new HintInfo();
        info.title = this.activity.getString(R.string.turn_on_sync_dialog_title);
        info.content = this.activity.getString(R.string.turn_on_sync_dialog_message);
        info.buttonCancel = this.activity.getString(R.string.turn_on_sync_dialog_not_now);
        info.buttonPrimary = this.activity.getString(R.string.turn_on_sync_dialog_turn_on);
        info.imageRes = R.drawable.img_discovery;
        info.type = 2;
        info.primaryAction = new SyncHintConfirmAction(this, subscriber);
        info.cancelAction = new SyncHintCancelAction(this, subscriber);
        HintDialogs.showHint(this.activity, info);
    }
}
