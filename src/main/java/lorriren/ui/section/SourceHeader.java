/*
 * Header that prefixes the source name with "来自 "; a null or empty source yields an empty string.
 */
package lorriren.ui.section;

import android.text.TextUtils;

public class SourceHeader implements Header {
    private String source;

    public SourceHeader(String source) {
        this.source = source;
    }

    @Override
    public String getText() {
        return TextUtils.isEmpty(source) ? "" : "来自 " + source;
    }
}
