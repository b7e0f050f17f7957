package lorriren.activity;


import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import lorriren.testing.ServerTest;

/** Opens a screen as Android would and reads what it shows, for the Mine tests. */
final class MineViews {
    private MineViews() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ServerTest.settle();
        return activity;
    }

    /** Whether the screen shows text, waiting a few seconds for the answers it waits for. */
    static boolean shows(Activity activity, String text) {
        return ServerTest.await(() -> find(activity.getWindow().getDecorView(), text) != null);
    }

    /** The shown text view whose text contains text, or null. */
    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row of a list that shows text. */
    static void clickRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        ServerTest.settle();
    }
}
