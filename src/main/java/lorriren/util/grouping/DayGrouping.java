package lorriren.util.grouping;

import lorriren.model.data.Media;
import lorriren.ui.section.Section;

import java.util.List;

public final class DayGrouping {
    /**
     * Shared stateless grouper that turns media into day sections with date and location headers.
     */
    public static rx.functions.Func1<List<Media>, List<Section<Media>>> dayGroups = new DayGrouper();
}
