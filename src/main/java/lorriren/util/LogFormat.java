/*
 * Builds short strings for log lines: media identity, memory trim levels, memory info, numbered UI
 * states and actions, elapsed times and byte sizes. The helpers are independent and static; only
 * describeMemoryInfo uses formatSizeShort.
 */
package lorriren.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentCallbacks2;

import lorriren.model.data.LocalMedia;

import solid.e.SdkLevels;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogFormat {
    private static final SimpleDateFormat logTimeFormat
            = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Prints localId, key and path in parentheses; a null media throws NullPointerException.
     */
    public static String describeMedia(LocalMedia media) {
        return "("
                + media.localId + ", "
                + media.getKey() + ", "
                + media.path + ")";
    }

    /**
     * Each ComponentCallbacks2 trim constant gets a label followed by its raw value. Unmatched
     * levels read "unknown" plus the number, so this method never throws.
     */
    public static String describeTrimLevel(int level) {
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                return "complete " + level;
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                return "moderate " + level;
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                return "background " + level;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                return "ui hidden " + level;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                return "running critical " + level;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                return "running low " + level;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                return "running moderate " + level;
            default:
                return "unknown " + level;
        }
    }
    /**
     * MemoryInfo.totalMem exists only from API level 16, so the first branch is gated on
     * SdkLevels.SDK16_C and NewApi lint is suppressed. The other branch leaves totalMem out.
     */
    @SuppressLint("NewApi")
    public static String describeMemoryInfo(ActivityManager.MemoryInfo memoryInfo) {
        if (SdkLevels.SDK16_C) {
            return String.format("totalMem: %s, availMem: %s, lowMem: %s, threshold: %s",
                    formatSizeShort(memoryInfo.totalMem),
                    formatSizeShort(memoryInfo.availMem),
                    String.valueOf(memoryInfo.lowMemory),
                    formatSizeShort(memoryInfo.threshold));
        } else {
            return String.format("availMem: %s, lowMem: %s, threshold: %s",
                    formatSizeShort(memoryInfo.availMem),
                    String.valueOf(memoryInfo.lowMemory),
                    formatSizeShort(memoryInfo.threshold));
        }
    }

    /**
     * Unlike describeTrimLevel, an unmapped value throws RuntimeException, so callers must pass 1
     * to 3.
     */
    public static String describeUiState(int state) {
        switch (state) {
            case 1: return "noui";
            case 2: return "idle";
            case 3: return "active";
            default: throw new RuntimeException("unknown ui state: " + state);
        }
    }

    /**
     * Only 1 to 4 are valid; any other value throws RuntimeException.
     */
    public static String describeUiAction(int action) {
        switch (action) {
            case 1: return "ui open";
            case 2: return "ui exit";
            case 3: return "ui switch to foreground";
            case 4: return "ui switch to background";
            default: throw new RuntimeException("unknown ui action: " + action);
        }
    }

    /**
     * Durations over 1000 ms get one decimal and the rest get two: 1500 gives "1.5s", 250 gives
     * "0.25s" and exactly 1000 gives "1.00s". String.format uses the default locale, so the
     * decimal separator can vary.
     */
    public static String formatDuration(long start, long end) {
        long duration = end - start;
        if (duration > 1000) {
            return String.format("%.1fs", duration / 1000.f);
        } else {
            return String.format("%.2fs", duration / 1000.f);
        }
    }

    /**
     * The thresholds are strict, so exactly 1024 prints "1024B", 1536 prints "1.5K" and 1048576
     * prints "1024.0K".
     */
    public static String formatSize(long size) {
        if (size > 1024 * 1024) {
            return String.format("%.1fM", size / 1024.f / 1024);
        } else if (size > 1024) {
            return String.format("%.1fK", size / 1024.f);
        } else {
            return String.format("%dB", size);
        }
    }

    /**
     * Integer division truncates below a gigabyte, so 1536 gives "1K" and 1572864 gives "1M". From
     * 1073741824 up one decimal is kept, so 3221225472 gives "3.0G".
     */
    private static String formatSizeShort(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return size / 1024 + "K";
        }
        if (size < 1024 * 1024 * 1024) {
            return size / 1024 / 1024 + "M";
        }
        return String.format("%.1f", (double)size / 1024 / 1024 / 1024) + "G";
    }
}
