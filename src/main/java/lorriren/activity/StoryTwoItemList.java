/*
 * An ArrayList of Media pre-filled in order with the two given items, which are also kept as
 * fields alongside the owning activity.
 */
package lorriren.activity;

import lorriren.model.data.Media;

import java.util.ArrayList;

class StoryTwoItemList extends ArrayList<Media> {
    final StoryActivity activity;
    final Media first;
    final Media second;

    StoryTwoItemList(StoryActivity activity, Media first, Media second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        add(first);
        add(second);
    }
}
