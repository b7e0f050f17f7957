/*
 * Receives the button tap of a TipDialog, with the tapped view.
 */
package lorriren.ui.dialog;

import android.view.View;

public interface TipActionCallback {
    void onAction(View button);
}
