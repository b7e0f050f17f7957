/*
 * Compiles its regex once, then turns a full match of a path into a MatchResult that carries this
 * pattern's code and its capture groups.
 */
package lorriren.util.schema;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matches a url path against a regular expression.
 */
class UrlPattern {
    private int code;
    private Pattern pattern;

    public UrlPattern(int code, String pattern) {
        this.code = code;
        this.pattern = Pattern.compile(pattern);
    }

    MatchResult match(String url) {
        MatchResult result = null;
        Matcher m = pattern.matcher(url);
        // matches() requires the whole path to match, not a substring; otherwise null is returned.
        if (m.matches()) {
            result = new MatchResult();
            result.matched = true;
            result.code = code;
            int num = m.groupCount();
            // Group j+1 is stored under key "j", so "/streams/7/media/9" gives {"0": "7", "1":
            // "9"}; a group that took no part stores null.
            for (int j = 0; j < num; j++) {
                result.params.put(String.valueOf(j), m.group(1 + j));
            }
        }
        return result;
    }
}
