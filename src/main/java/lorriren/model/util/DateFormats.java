/*
 * Parses and formats millisecond timestamps with one SimpleDateFormat per thread for each format,
 * since SimpleDateFormat is not safe to share across threads.
 */
package lorriren.model.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormats {
    private static final ThreadLocal<SimpleDateFormat> formatterPrimary = new PrimaryDateFormat();
    private static final ThreadLocal<SimpleDateFormat> formatterFallback = new FallbackDateFormat();

    /**
     * Tries the primary format, then the fallback. Null, empty, or text that neither format can
     * parse gives 0, so 0 also marks failure.
     */
    public static long parseTime(String timeStr) {
        if (timeStr != null) {
            if (timeStr.length() != 0) {
                try {
                    return formatterPrimary.get().parse(timeStr).getTime();
                } catch (Exception e) {
                    try {
                        return formatterFallback.get().parse(timeStr).getTime();
                    } catch (Exception e2) {
                        return 0;
                    }
                }
            }
        }
        return 0;
    }

    public static synchronized String formatTime(long timestamp) {
        // Formats with the primary format only.
        return formatterPrimary.get().format(new Date(timestamp));
    }
}
