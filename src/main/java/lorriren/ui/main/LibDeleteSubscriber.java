/*
 * Runs the delete once the upstream stream emits. Each onNext opens a progress dialog and
 * subscribes a ProgressSubscriber to the model's getMediaCount for the list stored at
 * construction. That subscriber carries the success and failure messages, runs LibDeleteDoneAction
 * on completion and LibDeleteNoopAction on error.
 */
package lorriren.ui.main;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.LoggingSubscriber;
import lorriren.util.rx.dialog.ProgressSubscriber;

import java.util.Collection;
import java.util.List;

class LibDeleteSubscriber extends LoggingSubscriber<Collection<Media>> {
    final rx.functions.Action1 callback;
    final Context context;
    final LibFragment fragment;
    final List list;

    LibDeleteSubscriber(LibFragment target, Context param1, List param2, rx.functions.Action1 param3) {
        fragment = target;
        context = param1;
        list = param2;
        callback = param3;
    }

    @Override // lorriren.util.rx.dialog.LoggingSubscriber
    public void onNext(Collection<Media> mediaList) {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(fragment.getString(R.string.deleting));
        // Touches outside the dialog do not dismiss it, so it stays up until the
        // ProgressSubscriber closes it.
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        // Uses the list passed to the constructor, not the mediaList argument of onNext.
        fragment.model.getMediaCount(list)
                .subscribe(new ProgressSubscriber(context, progress)
                        .setSuccessMessage(R.string.delete_success)
                        .setErrorMessage(R.string.delete_fail)
                        .setCompleteAction(new LibDeleteDoneAction(this))
                        .setErrorAction(new LibDeleteNoopAction(this)));
    }
}
