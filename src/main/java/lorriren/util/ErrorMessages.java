/*
 * Turns failures into user-facing text drawn from the app's string resources. resolveErrorMessage
 * maps four ClientException codes to fixed strings, otherwise prefers the throwable's own message,
 * and falls back to the caller's default last. getErrorMessage passes toString() as that default,
 * and uploadErrorMessage builds upload failure text from a numeric cause.
 */
package lorriren.util;

import android.content.res.Resources;
import android.text.TextUtils;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.error.ClientException;

public final class ErrorMessages {
    public static String getErrorMessage(Throwable t) {
        String defaultMessage = t.toString();
        return resolveErrorMessage(t, defaultMessage);
    }

    /**
     * Precedence is a mapped ClientException code, then a non-empty getMessage(), then
     * defaultMessage; a ClientException with code 99 and message "timeout" therefore yields
     * "timeout".
     */
    public static String resolveErrorMessage(Throwable t, String defaultMessage) {
        String msg = defaultMessage;
        Resources r = App.getInstance().getResources();
        if (t instanceof ClientException) {
            switch (((ClientException) t).getCode()) {
                case 12001:
                    msg = r.getString(R.string.error_no_network);
                    return msg;
                case 15001:
                    msg = r.getString(R.string.error_media_not_uploaded);
                    return msg;
                case 15002:
                    msg = r.getString(R.string.error_operate_your_own_media);
                    return msg;
                case 15003:
                    msg = r.getString(R.string.error_encrypt_local_media);
                    return msg;
            }
        }
        if (!TextUtils.isEmpty(t.getMessage())) {
            msg = t.getMessage();
        }
        return msg;
    }

    /**
     * Causes 2 and 3 append a newline and causeMessage, and a null causeMessage becomes the text
     * "null". Cause 1 ignores causeMessage, and any other cause returns the empty string.
     */
    public static String uploadErrorMessage(int uploadErrorCause, String causeMessage) {
        String msg = "";
        Resources r = App.getInstance().getResources();
        if (uploadErrorCause == 1) {
            msg = r.getString(R.string.error_upload_network_cause);
        } else if (uploadErrorCause == 2) {
            msg = r.getString(R.string.error_upload_server_cause) + "\n" + causeMessage;
        } else if (uploadErrorCause == 3) {
            msg = r.getString(R.string.error_upload_unknown_cause) + "\n" + causeMessage;
        }
        return msg;
    }
}
