/*
 * Pairs a stream with its loaded media. The media come either from a local Stream plus an array of
 * cloud media, or from converting an API stream and its item list. Both constructors leave the
 * paging fields such as position and hasMore at their defaults.
 */
package lorriren.ui.select;

import android.support.annotation.NonNull;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.Media;
import lorriren.model.data.Stream;
import lorriren.model.data.StreamFeed;
import lorriren.model.data.User;
import lorriren.model.ex.api.data.NMediaItem;
import lorriren.model.ex.api.data.NStream;

import java.util.ArrayList;
import java.util.List;

public final class StreamHolder {

    public final Stream stream;

    public StreamFeed feed;
    public int mediaCount;
    public List<Media> medias;
    public List<User> people;
    public int position;
    public boolean hasMore;
    public boolean updated;

    public StreamHolder(@NonNull Stream stream, @NonNull CloudMedia[] sid) {
        this.stream = stream;
        this.mediaCount = stream.mediaCount;
        this.medias = new ArrayList<>();
        // A null array still leaves medias as an empty list.
        if (sid != null) {
            for (CloudMedia media : sid) {
                this.medias.add(media);
            }
        }
    }

    public StreamHolder(@NonNull NStream nStream) {
        this.stream = nStream.toStream();
        // Without a media list, medias stays null and mediaCount stays 0. With one, each item is
        // converted to CloudMedia in order.
        if (nStream.mediaList != null) {
            this.medias = new ArrayList<>();
            for (NMediaItem item : nStream.mediaList) {
                this.medias.add(item.toCloudMedia());
            }
            this.mediaCount = nStream.mediaCount;
        }
    }
}
