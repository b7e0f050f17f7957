/*
 * Shows toasts and does nothing when the context is null.
 */
package solid.e;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    public static void showToast(Context context, CharSequence msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int stringRes) {
        if (context != null) {
            // The resource-id overload uses the long duration, while the CharSequence showToast
            // uses the short one.
            Toast.makeText(context, stringRes, Toast.LENGTH_LONG).show();
        }
    }

    public static void showLongToast(Context context, CharSequence msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }
}
