/*
 * Returns the source text with every case-insensitive, non-overlapping occurrence of the query
 * colored highlightColor. An empty or null source yields "". An empty query, or a query with no
 * match, returns the source unchanged.
 */
package lorriren.ui.widget.decoration;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public final class HighlightSpanBuilder {
  private final boolean highlightEnabled = false;
  private int highlightColor;

  public HighlightSpanBuilder(int color) {
    this.highlightColor = color;
  }

  public CharSequence highlight(String sc, String tc) {
    if (TextUtils.isEmpty(sc)) {
      sc = "";
    } else if (!TextUtils.isEmpty(tc)) {
      int index = sc.toLowerCase().indexOf(tc.toLowerCase());
      if (index >= 0) {
        SpannableString ss = new SpannableString(sc);
        while (index >= 0) {
          ss.setSpan(new ForegroundColorSpan(highlightColor), index, index + tc.length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          // Searching resumes after the current match, so "aa" in "aaa" is colored only once, at
          // index 0.
          index = sc.toLowerCase().indexOf(tc.toLowerCase(), index + tc.length());
        }
        return ss;
      }
    }
    return sc;
  }
}
