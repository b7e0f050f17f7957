/*
 * Supplies both the GlView and an Android Context from one object.
 */
package lorriren.opengl.orientation;

import android.content.Context;

import lorriren.opengl.view.GlView;

public interface ContextProvider {
    GlView getGlView();

    Context getContext();
}
