/*
 * String helpers for emptiness checks, joining, subsequence tests and a display-width count.
 */
package solid.e;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public final class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String join(Iterable<Long> items, String delim) {
        StringBuilder sb = new StringBuilder();
        for (Long item : items) {
            // The delimiter goes only before items after the first, so [1, 2, 3] with "," gives
            // "1,2,3".
            if (sb.length() > 0)
                sb.append(delim);
            sb.append(item);
        }
        return sb.toString();
    }

    @NonNull
    public static String joinNonEmpty(String delim, String... items) {
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            // Null and empty items are skipped without leaving a doubled delimiter, so ("-", "a",
            // "", "b") gives "a-b".
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(delim);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    public static <T> String join(T[] items, String delim, Converter<T, String> converter) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (T item : items) {
            if (!first) {
                sb.append(delim);
            }
            sb.append(converter.convert(item));
            first = false;
        }
        return sb.toString();
    }

    public static boolean isSubsequence(String s, String sub) {
        int pos = 0;
        char[] cs = s.toCharArray();
        for (char subc : sub.toCharArray()) {
            int i;
            for (i = pos; i < cs.length; i++) {
                if (cs[i] == subc) {
                    pos = i + 1;
                    break;
                }
            }
            // If the inner loop runs off the end, i equals cs.length while pos is at most
            // cs.length, so the test fails. Trace: s "abc" and sub "ac" match a at 0 (pos 1), then
            // c at 2 (pos 3), and return true. An empty sub returns true.
            if (pos != i + 1) {
                return false;
            }
        }
        return true;
    }

    public static int displayWidth(String str) {
        int cnt = 0;
        char[] cs = str.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            // CJK unified ideographs count double
            if (cs[i] >= '\u4e00' && cs[i] < '\u9fff') {
                cnt += 2;
            } else {
                cnt += 1;
            }
        }
        return cnt;
    }

    public static String firstNonEmpty(String... strings) {
        // Returns null both when there are no arguments and when every argument is null or empty.
        if (strings == null || strings.length == 0) {
            return null;
        }
        for (String s : strings) {
            if (!TextUtils.isEmpty(s)) {
                return s;
            }
        }
        return null;
    }
}
