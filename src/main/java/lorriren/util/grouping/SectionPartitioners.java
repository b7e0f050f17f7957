/*
 * Shares one instance of each media partitioner: day sections with a date header, day sections
 * with date and location headers, year-grouped month sections, and sections split by source and
 * day.
 */
package lorriren.util.grouping;

import lorriren.model.data.Media;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.month.MonthGroup;

import java.util.List;

public final class SectionPartitioners {

    public static rx.functions.Func1<List<? extends Media>, List<MosaicSection>> daySections
            = new DayPartitioner();

    public static rx.functions.Func1<List<? extends Media>, List<MosaicSection>> labeledDaySections
            = new LabeledDayPartitioner();

    public static rx.functions.Func1<List<? extends Media>, List<MonthGroup>> monthSections
            = new MonthPartitioner();

    public static rx.functions.Func1<List<? extends Media>, List<MosaicSection>> streamSections
            = new StreamPartitioner();

}
