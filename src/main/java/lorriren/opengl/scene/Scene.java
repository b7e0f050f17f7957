/*
 * Marks a GlComponent as a scene and adds no members of its own.
 */
package lorriren.opengl.scene;

import lorriren.opengl.ui.GlComponent;

public interface Scene extends GlComponent {
}
