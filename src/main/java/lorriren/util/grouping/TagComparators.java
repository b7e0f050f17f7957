/*
 * Shares one TagDateComparator within the package for sorting tags newest first.
 */
package lorriren.util.grouping;

import lorriren.ui.select.MediaRef;

import java.util.Comparator;

public final class TagComparators {
    static Comparator<MediaRef> tagDateComparator = new TagDateComparator();
}
