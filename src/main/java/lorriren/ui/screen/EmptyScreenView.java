/*
 * A BaseScreen whose constructor ignores both its activity and view arguments.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

import lorriren.ui.BaseScreen;

public class EmptyScreenView extends BaseScreen {

    public EmptyScreenView(Activity activity, View view) {
    }
}
