/*
 * Scans all local media and keeps each item that has an md5, a sync state of 2 and a cloud media
 * entry found by that md5. It emits the kept list paired with their summed file size and their
 * photo and video counts, then completes.
 */
package lorriren.action;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import rx.Observable.OnSubscribe;

import lorriren.model.MediaRepository;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;

import java.util.ArrayList;
import java.util.List;

final class MediaSummaryAction implements OnSubscribe {

    final MediaRepository model;

    MediaSummaryAction(MediaRepository model) {
        this.model = model;
    }

    @Override
    public void call(Object o) {
        call((rx.Subscriber) o);
    }

    public void call(rx.Subscriber<? super Pair<MediaStats, List<LocalMedia>>> subscriber) {
        List<LocalMedia> localMedias = new ArrayList<>();
        long totalSize = 0;
        long photoCount = 0;
        long videoCount = 0;
        for (LocalMedia media : model.getLocalMedia()) {
            // TextUtils.isEmpty is true for both null and empty md5, so those items are skipped
            // before any cloud lookup.
            if (!TextUtils.isEmpty(media.md5) && media.syncState == 2) {
                CloudMedia cloudMedia = model.getCloudMediaByKey(media.md5);
                if (cloudMedia != null) {
                    localMedias.add(media);
                    totalSize += media.fileSize;
                    // Only a format of exactly "video" counts as video, and any other format,
                    // including null, counts as a photo; e.g. formats video, jpg and null give 1
                    // video and 2 photos.
                    if ("video".equals(media.format)) {
                        videoCount++;
                    } else {
                        photoCount++;
                    }
                }
            }
        }
        MediaStats ms = new MediaStats(totalSize, photoCount, videoCount);
        subscriber.onNext(Pair.create(ms, localMedias));
        subscriber.onCompleted();
    }
}
