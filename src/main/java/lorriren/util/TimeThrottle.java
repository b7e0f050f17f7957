/*
 * Decides whether a keyed value older than 60 seconds needs refreshing, and how many whole seconds
 * remain until then.
 */
package lorriren.util;

import lorriren.ui.select.TaggedValue;

public final class TimeThrottle {
    public static boolean shouldRefresh(String key, long currentTime, TaggedValue taggedValue) {
        return taggedValue == null
                || !key.equals(taggedValue.key)
                || currentTime - taggedValue.timestamp > 60000L;
    }

    public static int getRemainingSeconds(String key, long currentTime, TaggedValue taggedValue) {
        if (taggedValue == null
                || !key.equals(taggedValue.key)
                || currentTime - taggedValue.timestamp > 60000L) {
            return 0;
        }
        // For example, 15.5 s elapsed gives 44 because the division truncates, and exactly 60 s
        // elapsed yields 0.
        return Math.max(0, (int)((60000L - (currentTime - taggedValue.timestamp)) / 1000));
    }
}
