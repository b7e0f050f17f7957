package solid.e;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewUtils2 {
    /**
     * Calls back once, at the next pre-draw of the view, with the size it has then.
     */
    public static void runOnPreDraw(final View view, final SizeCallback callback) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver observer = view.getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.removeOnPreDrawListener(this);
                }
                callback.onSizeReady(view, view.getWidth(), view.getHeight());
                return true;
            }
        });
    }

    /**
     * A view that is already laid out with a size gets the call at once. Otherwise it waits for
     * the next pre-draw.
     */
    public static void whenSized(View view, SizeCallback callback) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width > 0 && height > 0 && !view.isLayoutRequested()) {
            callback.onSizeReady(view, width, height);
        } else {
            runOnPreDraw(view, callback);
        }
    }
}
