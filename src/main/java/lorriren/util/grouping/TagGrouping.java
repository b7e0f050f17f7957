/*
 * Shares one TagGrouper, which turns MediaRefs into labelled sections by tag type.
 */
package lorriren.util.grouping;

import lorriren.ui.select.MediaRef;
import lorriren.ui.section.Section;

import java.util.List;

public final class TagGrouping {
    public static rx.functions.Func1<List<MediaRef>, List<Section<MediaRef>>> tagGroups = new TagGrouper();
}
