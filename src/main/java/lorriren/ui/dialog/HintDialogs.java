/*
 * Builds and shows hint dialogs from a HintInfo: type 1 becomes a TipDialog and type 2 a
 * ConfirmDialog. Each dialog gets a button action object that dismisses it and then follows the
 * info's link or action. A static flag records that a hint has been shown.
 */
package lorriren.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import lorriren.model.data.HintInfo;

public final class HintDialogs {

    /**
     * Set to true after a dialog is shown; nothing in this class sets it back to false.
     */
    static boolean shown = false;

    public static void showHint(Activity activity, HintInfo info) {
        // A missing or finishing activity gets no dialog, and the flag keeps its value.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Dialog dialog = createDialog(activity, info);
        // createDialog returns null for a null info or for any type other than 1 or 2, and then
        // nothing is shown.
        if (dialog != null) {
            dialog.show();
            shown = true;
        }
    }

    public static boolean isShown() {
        return shown;
    }

    public static boolean isTipType(int type) {
        return type == 1 || type == 2;
    }

    private static Dialog createDialog(Context context, HintInfo info) {
        if (info == null) {
            return null;
        }
        if (info.type == 1) {
            return createTipDialog(context, info);
        } else if (info.type == 2) {
            return createConfirmDialog(context, info);
        }
        return null;
    }

    private static Dialog createTipDialog(Context context, HintInfo info) {
        TipDialog dialog = new TipDialog(context);

        // A non-empty image URL takes precedence over imageRes, and an imageRes of -1 means no
        // icon is set.
        if (!TextUtils.isEmpty(info.image)) {
            dialog.setIconUrl(info.image);
        } else if (info.imageRes != -1) {
            dialog.setIconRes(info.imageRes);
        }

        dialog.setTitleText(info.title)
                .setDescription(info.content)
                .setPositiveText(info.buttonPrimary)
                .setListener(new TipButtonAction(dialog, info, context));
        // An outside tap can't close the dialog, so it closes through its button handling.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    private static Dialog createConfirmDialog(Context context, HintInfo info) {
        ConfirmDialog dialog = new ConfirmDialog(context);

        if (!TextUtils.isEmpty(info.image)) {
            dialog.setImageUrl(info.image);
        } else if (info.imageRes != -1) {
            dialog.setImageRes(info.imageRes);
        }

        dialog.setTitleText(info.title)
                .setDescription(info.content)
                .setNegativeText(info.buttonCancel)
                .setPositiveText(info.buttonPrimary)
                .setCallback(new ConfirmButtonAction(dialog, info, context));
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
