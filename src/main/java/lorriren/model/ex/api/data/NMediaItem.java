/*
 * Concrete media record whose cloud conversion is simply the inherited one.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.CloudMedia;

public final class NMediaItem extends NAbsMedia {

    @Override public CloudMedia toCloudMedia() {
        return super.toCloudMedia();
    }
}
