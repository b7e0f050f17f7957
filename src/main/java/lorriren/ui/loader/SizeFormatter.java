/*
 * Turns byte counts into short strings using 1024-based units.
 */
package lorriren.ui.loader;

public class SizeFormatter {

    public static String formatSize(long size) {
        // Below 1073741824 bytes the value is whole megabytes, truncated: 1572864 gives 1M; from
        // there on it has one decimal, so 1610612736 gives 1.5G.
        if (size < 1073741824L) {
            return size / 1024L / 1024L + "M";
        } else {
            return String.format("%.1f",
                    (double)size / 1024L / 1024L / 1024L) + "G";
        }
    }

    public static String formatGigabytes(long size){
        return size / 1024L / 1024L / 1024L + "G";
    }
    
}
