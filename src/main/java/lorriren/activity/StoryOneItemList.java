/*
 * An ArrayList of Media that starts with the single given item, which is also kept in a field
 * alongside the activity.
 */
package lorriren.activity;

import lorriren.model.data.Media;

import java.util.ArrayList;

class StoryOneItemList extends ArrayList<Media> {
    final StoryActivity activity;
    final Media item;

    StoryOneItemList(StoryActivity activity, Media media) {
        this.activity = activity;
        item = media;
        add(item);
    }
}
