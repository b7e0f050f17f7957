/*
 * Saves the face-region selection of the people label screen when confirm is clicked, under a
 * progress dialog, and hands a successful save to ConfirmSuccessAction.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.zhujing.everphotoly.R;

import lorriren.ui.presenter.FaceRegionPresenter;
import lorriren.util.rx.dialog.ProgressSubscriber;

class ConfirmClickAction implements rx.functions.Action1 {

    final PeopleRegionLabelActivity activity;
    final Context context;
    ConfirmClickAction(PeopleRegionLabelActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        onClick((View) o);
    }

    public void onClick(View view) {
        // Without an album from the presenter there is nothing to save, so the click is ignored.
        if(activity.presenter.getAlbum() == null) {
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(context);
        // ProgressSubscriber receives the dialog and shows the confirm_fail message on error; the
        // next action runs only when the save emits.
        activity.presenter.saveRegionSelection(activity.screen.getSelectedMap())
                .subscribe(new ProgressSubscriber(context, progressDialog).setErrorMessage(R.string.confirm_fail).setNextAction(new ConfirmSuccessAction(this)));
    }

}
