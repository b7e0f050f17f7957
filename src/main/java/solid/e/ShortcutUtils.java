package solid.e;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Asks the launcher for a home-screen shortcut through the INSTALL_SHORTCUT broadcast, or to take
 * it away through UNINSTALL_SHORTCUT. The shortcut starts the named activity of this package with
 * the given action, category, data and flags.
 */
public final class ShortcutUtils {
    private static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    private static final String ACTION_UNINSTALL_SHORTCUT = "com.android.launcher.action.UNINSTALL_SHORTCUT";

    /**
     * Takes away the shortcut of that name that starts the same target.
     */
    public static void removeShortcut(Context context, String name, String action, String className,
                                      String category, Uri data, int flags) {
        Intent uninstall = new Intent(ACTION_UNINSTALL_SHORTCUT);
        uninstall.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        uninstall.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target(context, action, className, category, data, flags));
        context.sendBroadcast(uninstall);
    }

    public static void addShortcut(Context context, String name, Bitmap icon, String action, String className,
                                   String category, Uri data, int flags) {
        Intent install = new Intent(ACTION_INSTALL_SHORTCUT);
        // Asks the launcher not to add a second icon with the same name.
        install.putExtra("duplicate", false);
        install.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        if (icon != null) {
            install.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        }
        install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target(context, action, className, category, data, flags));
        context.sendBroadcast(install);
    }

    private static Intent target(Context context, String action, String className, String category, Uri data,
                                 int flags) {
        Intent target = new Intent(action);
        target.setComponent(new ComponentName(context.getPackageName(), className));
        if (category != null) {
            target.addCategory(category);
        }
        target.setData(data);
        target.addFlags(flags);
        return target;
    }
}
