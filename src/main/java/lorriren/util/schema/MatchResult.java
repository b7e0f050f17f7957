/*
 * Carries one pattern match: its flag, the route code, and capture groups keyed by index.
 */
package lorriren.util.schema;

import android.support.v4.util.ArrayMap;

import java.util.Map;

class MatchResult {
    boolean matched;
    int code;
    Map<String, String> params = new ArrayMap<>();

    public MatchResult() {}
}
