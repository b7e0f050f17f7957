package solid.e;

import android.content.Intent;

public final class MediaUtils {
    /**
     * True for the system pick and get-content actions, which expect a single picked item back.
     */
    public static boolean isPickIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        return Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action);
    }

    /**
     * Lets the calling app read the returned Uri. A null intent gives a new one.
     */
    public static Intent prepareResultIntent(Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
