/*
 * Carries out the buttons of a ConfirmDialog built from a HintInfo. Each button first dismisses
 * the dialog, then opens that button's schema link, or, when the link is empty, runs that button's
 * action object once.
 */
package lorriren.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import rx.Observable;
import lorriren.model.data.HintInfo;
import lorriren.util.AppNavigator;

final class ConfirmButtonAction implements ConfirmCallback {

    final ConfirmDialog dialog;
    final HintInfo info;
    final Context context;

    ConfirmButtonAction(ConfirmDialog dialog, HintInfo info, Context context) {
        this.dialog = dialog;
        this.info = info;
        this.context = context;
    }

    @Override
    public void onCancel(View view) {
        dialog.dismiss();
        // A non-empty link wins over cancelAction; if both are absent, only the dismiss happens.
        if (!TextUtils.isEmpty(info.actionCancel)) {
            AppNavigator.openSchemaLink(context, info.actionCancel);
        } else if (info.cancelAction != null) {
            // The one-shot observable delivers a single null item to cancelAction and never
            // completes.
            Observable.create(new ConfirmCancelEmitter(this)).subscribe(info.cancelAction);
        }
    }

    @Override
    public void onConfirm(View view) {
        dialog.dismiss();
        if (!TextUtils.isEmpty(info.actionPrimary)) {
            AppNavigator.openSchemaLink(context, info.actionPrimary);
        } else if (info.primaryAction != null) {
            Observable.create(new ConfirmPrimaryEmitter(this)).subscribe(info.primaryAction);
        }
    }
}
