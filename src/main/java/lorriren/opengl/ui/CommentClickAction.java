package lorriren.opengl.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Ties transitions to the GL roots on screen: when a transition ends, each attached root draws
 * again, so the frame after it shows the content without the transition's layers.
 */
public final class CommentClickAction {
    private static final Set<GLRootView> ROOTS =
            Collections.newSetFromMap(new WeakHashMap<GLRootView, Boolean>());

    private CommentClickAction() {
    }

    static void attach(GLRootView root) {
        synchronized (ROOTS) {
            ROOTS.add(root);
        }
    }

    static void detach(GLRootView root) {
        synchronized (ROOTS) {
            ROOTS.remove(root);
        }
    }

    public static void onTransitionFinished() {
        ArrayList<GLRootView> roots;
        synchronized (ROOTS) {
            roots = new ArrayList<>(ROOTS);
        }
        for (GLRootView root : roots) {
            root.requestRender();
        }
    }
}
