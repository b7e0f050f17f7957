/*
 * Carries out a TipDialog's single button from its HintInfo. It dismisses the dialog, then opens
 * actionPrimary as a schema link, or, when that is empty, runs primaryAction once with a null
 * item.
 */
package lorriren.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import rx.Observable;
import lorriren.model.data.HintInfo;
import lorriren.util.AppNavigator;

final class TipButtonAction implements TipActionCallback {

    final TipDialog dialog;
    final HintInfo info;
    final Context context;

    TipButtonAction(TipDialog dialog, HintInfo info, Context context) {
        this.dialog = dialog;
        this.info = info;
        this.context = context;
    }

    @Override
    public void onAction(View view) {
        dialog.dismiss();
        // If both the link and the action are absent, only the dismiss happens.
        if (!TextUtils.isEmpty(info.actionPrimary)) {
            AppNavigator.openSchemaLink(context, info.actionPrimary);
        } else if (info.primaryAction != null) {
            Observable.create(new TipPrimaryEmitter(this)).subscribe(info.primaryAction);
        }
    }
}
