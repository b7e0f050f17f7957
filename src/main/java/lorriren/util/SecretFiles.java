/*
 * Gives a "secret" folder path inside the app's private files directory, ending with a slash.
 */
package lorriren.util;

import android.content.Context;

public class SecretFiles {
    public static String secretDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/secret/";
    }
}
