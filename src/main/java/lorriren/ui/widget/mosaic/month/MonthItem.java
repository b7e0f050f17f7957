/*
 * One flattened row of the month list: type picks the view holder, label holds year text, title
 * and media fill a month row, and the space row leaves all three null.
 */
package lorriren.ui.widget.mosaic.month;

import lorriren.model.data.Media;

import java.util.List;

public class MonthItem {
    final MonthMosaicAdapter adapter;
    public int type;
    public String label;
    public String title;
    public List<Media> media;

    public MonthItem(MonthMosaicAdapter adapter, int type, String label, String title, List<Media> media) {
        this.adapter = adapter;
        this.type = type;
        this.label = label;
        this.title = title;
        this.media = media;
    }
}
