/*
 * A header, a footer and a list of sections; the adapter shows the header text as a year row and
 * each section as a month row, and never reads the footer.
 */
package lorriren.ui.widget.mosaic.month;

import lorriren.ui.section.Header;
import lorriren.ui.widget.mosaic.MosaicSection;

import java.util.List;

public class MonthGroup {
    public final List<MosaicSection> cells;
    public final Header header;
    public final Header footer;

    public MonthGroup(List<MosaicSection> cells, Header header, Header footer) {
        this.cells = cells;
        this.header = header;
        this.footer = footer;
    }
}
