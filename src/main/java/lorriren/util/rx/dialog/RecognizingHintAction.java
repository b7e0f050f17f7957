/*
 * Shows a single-button hint dialog with a title, message, image and confirm label through
 * HintDialogs, acting as the subscribe step of an RxJava Observable of Void. The HintInfo is
 * filled field by field, and RecognizingHintCallback is set as its primary action.
 */
package lorriren.util.rx.dialog;

import android.app.Activity;

import rx.Observable.OnSubscribe;

import com.zhujing.everphotoly.R;

import lorriren.model.data.HintInfo;
import lorriren.ui.dialog.HintDialogs;

final class RecognizingHintAction implements OnSubscribe {

    final Activity activity;

    RecognizingHintAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object t) {
        showRecognizingHint((rx.Subscriber) t);
    }

    /**
     * Only primaryAction is set, so the subscriber gets null and onCompleted only through that path. Unlike
     * SyncHintAction, no cancelAction is given.
     */
    public void showRecognizingHint(rx.Subscriber<? super Void> subscriber) {
        HintInfo info = new HintInfo();
        info.title = this.activity.getString(R.string.recognizing_dialog_title);
        info.content = this.activity.getString(R.string.recognizing_dialog_message);
        // Only buttonPrimary is given a label and buttonCancel keeps its default, which matches
        // the single primary action.
        info.buttonPrimary = this.activity.getString(R.string.got_it);
        info.imageRes = R.drawable.img_discovery;
        info.type = 1;
        info.primaryAction = new RecognizingHintCallback(this, subscriber);
        HintDialogs.showHint(this.activity, info);
    }
}
