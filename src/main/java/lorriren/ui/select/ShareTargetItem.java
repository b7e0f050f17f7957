/*
 * Icon, label and resolved activity info for one share target entry.
 */
package lorriren.ui.select;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class ShareTargetItem {
    public Drawable icon;
    public CharSequence label;
    public ResolveInfo resolveInfo;
}
