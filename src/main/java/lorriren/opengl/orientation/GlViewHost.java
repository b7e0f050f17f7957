/*
 * Exposes a GlView from whatever object implements it.
 */
package lorriren.opengl.orientation;

import lorriren.opengl.view.GlView;

public interface GlViewHost {
    GlView getGlView();
}
