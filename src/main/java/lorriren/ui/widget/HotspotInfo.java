/*
 * Describes one hotspot: its position, its bounds and what it points at. That target is a media
 * list or an introduction, depending on the constructor used, and the other field stays null.
 */
package lorriren.ui.widget;

import android.graphics.Rect;

import lorriren.model.data.Introduction;
import lorriren.model.data.MediaList;

public class HotspotInfo {
    public MediaList media;
    public final Rect bounds;
    public final int position;
    public Introduction introduction;

    public HotspotInfo(int position, MediaList media, Rect bounds) {
        this.position = position;
        this.media = media;
        this.bounds = bounds;
    }

    public HotspotInfo(int position, Introduction introduction, Rect bounds) {
        this.position = position;
        this.introduction = introduction;
        this.bounds = bounds;
    }
}
