package lorriren.ui.adapter;

import android.net.Uri;

import lorriren.model.data.Media;
import lorriren.model.data.Tag;

/**
 * One cell of the tag cover grid: viewType 0 is a tag cover, 2 a placeholder (media, tag and name
 * null). path is the schema link a tap opens: a search for the tag's name.
 */
class PathItem {
    final int viewType;
    final Media media;
    final Tag tag;
    final String path;
    final int width;
    final int height;

    PathItem(int viewType, Media media, Tag tag, String name, int width, int height) {
        this.viewType = viewType;
        this.media = media;
        this.tag = tag;
        this.path = name == null ? null : "lorriren://search?query=" + Uri.encode(name);
        this.width = width;
        this.height = height;
    }
}
