package solid.b;

import android.graphics.Point;
import android.view.Display;

public final class DisplayUtils {
    /**
     * The display's current width in pixels, which follows the orientation.
     */
    public static int getWidth(Display display) {
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static int getHeight(Display display) {
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public static int getScreenWidth(Display display) {
        return getWidth(display);
    }

    public static int getScreenHeight(Display display) {
        return getHeight(display);
    }
}
