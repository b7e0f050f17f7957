/*
 * Chooses a stream opener for a MediaStore URI, or returns null for any other URI.
 */
package lorriren.model.cache;

import android.net.Uri;

class UriStreamOpenerResolver {

    public UriStreamOpener resolve(Uri uri) {
        UriStreamOpener opener = null;
        // Video is tested first because a video URI also passes isMediaUri and would otherwise get
        // the image query.
        if (MediaUtils.isVideoUri(uri)) {
            opener = new UriStreamOpener(new VideoQuery());
        } else if (MediaUtils.isMediaUri(uri)) {
            opener = new UriStreamOpener(new ImageQuery());
        }
        return opener;
    }
}
