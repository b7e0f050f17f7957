package lorriren.testing;


import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


/**
 * What the search and people tests do on screens: wait while the app's background work and main
 * thread run, and find the photos in a mosaic as a finger would.
 */
public final class SearchUi {
    private SearchUi() {
    }

    /** The child of a list that shows the text, or null. */
    public static View rowWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first shown view that takes a long press (a photo of a mosaic), or null. */
    public static View firstLongClickable(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view.isLongClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstLongClickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
