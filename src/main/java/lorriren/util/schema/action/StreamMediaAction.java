/*
 * Opens a stream media item from capture groups "0" (stream id) and "1" (media id). If the item is
 * stored locally it opens the preview, and if only the stream is stored it opens the stream.
 * Otherwise it returns false.
 */
package lorriren.util.schema.action;

import android.content.Context;

import lorriren.App;
import lorriren.model.StreamManager;
import lorriren.model.data.MediaKey;
import lorriren.util.AppNavigator;
import lorriren.util.schema.SchemaAction;

import java.util.Map;

public class StreamMediaAction extends SchemaAction {
    @Override
    public boolean execute(Context context, Map<String, String> args) {
        // The check uses >= 2 so that query values such as show_comments can come along with both
        // captures.
        if (args.size() >= 2 && args.get("0") != null && args.get("1") != null) {
            StreamManager streamDao = App.getInstance().findBean("stream_dao");
            if (streamDao != null) {
                try {
                    long streamId = Long.parseLong(args.get("0"));
                    long mediaId = Long.parseLong(args.get("1"));
                    // A null key, preview source and similar arguments are passed; only the stream
                    // id, media key and comment flag vary.
                    if (streamDao.getStreamMediaItem(streamId, mediaId) != null) {
                        MediaKey key = MediaKey.ofStream(streamId, mediaId);
                        // Boolean.parseBoolean is true only for "true" in any letter case, so an
                        // absent or other value leaves comments hidden.
                        boolean showComments = Boolean.parseBoolean(args.get("show_comments"));
                        AppNavigator.openStreamPreview(context, null, streamId, null, false, null, key, showComments);
                        return true;
                    }
                    if (streamDao.getStream(streamId) != null) {
                        AppNavigator.openStream(context, streamId);
                        return true;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
