/*
 * Receives the two button taps of a ConfirmDialog, each with the tapped view.
 */
package lorriren.ui.dialog;

import android.view.View;

public interface ConfirmCallback {
    void onCancel(View button);
    void onConfirm(View button);
}
