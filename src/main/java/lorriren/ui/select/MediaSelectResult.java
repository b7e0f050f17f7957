/*
 * Describes how a media selection ended: a pick, a cancel, an Intent, or a list of chosen media.
 * The constructor is private, and every factory fixes the type constant and leaves flags at 0, so
 * isIntent holds only for results from forIntent.
 */
package lorriren.ui.select;

import android.content.Intent;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.CvInfo;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MediaSelectResult {

    public static int TYPE_NONE = 0;
    public static int TYPE_PICK = 1;
    public static int TYPE_CANCEL = 2;
    public static int TYPE_INTENT = 4;
    public static int TYPE_MEDIA = 5;
    public static int SCOPE_ONE = 1;
    public static int SCOPE_TWO = 2;
    public static int SCOPE_THREE = 3;
    public static int SCOPE_FOUR = 4;

    public final List<Long> extraIds;
    public final int flags;
    public final Intent intent;
    public final List<Long> mediaIds;
    public final boolean multiple;
    public final int type;

    /**
     * The two pick factories both use TYPE_PICK and differ only in the multiple flag. The id lists
     * stay null for every factory except forMedia.
     */
    public static MediaSelectResult forSingleSelect() {
        return new MediaSelectResult(TYPE_PICK, 0, null, true, null, null);
    }

    public static MediaSelectResult forMultiSelect() {
        return new MediaSelectResult(TYPE_PICK, 0, null, false, null, null);
    }

    public static MediaSelectResult forCancel() {
        return new MediaSelectResult(TYPE_CANCEL, 0, null, false, null, null);
    }

    public static MediaSelectResult forIntent(Intent intent) {
        return new MediaSelectResult(TYPE_INTENT, 0, intent, false, null, null);
    }

    /**
     * Splits items into two id lists by runtime class. The checks run in order, so an item of more
     * than one listed type is taken by the first match, and items of other types are skipped. For
     * example, a CloudMedia with id 7 and a LocalMedia whose cvId passes CvInfo.isValidId give
     * mediaIds [7] and extraIds [that cvId].
     */
    public static MediaSelectResult forMedia(Collection<? extends Media> items) {
        List<Long> mediaIds = new ArrayList<>();
        List<Long> extraIds = new ArrayList<>();
        // A null collection still yields a TYPE_MEDIA result with two empty lists.
        if (items != null) {
            for (Media item : items) {
                if (item instanceof CloudMedia) {
                    mediaIds.add(((CloudMedia) item).id);
                } else if (item instanceof MediaItem) {
                    mediaIds.add(((MediaItem) item).sourceId);
                } else if (item instanceof LocalMedia) {
                    long x = ((LocalMedia) item).cvId;
                    if (CvInfo.isValidId(x)) {
                        extraIds.add(x);
                    }
                }
            }
        }
        return new MediaSelectResult(TYPE_MEDIA, 0, null, false, mediaIds, extraIds);
    }

    private MediaSelectResult(int type, int flags, Intent intent, boolean multiple, List<Long> mediaIds, List<Long> extraIds) {
        this.type = type;
        this.flags = flags;
        this.intent = intent;
        this.multiple = multiple;
        this.mediaIds = mediaIds;
        this.extraIds = extraIds;
    }

    public boolean isIntent() {
        return this.type == TYPE_INTENT;
    }
}
