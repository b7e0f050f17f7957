/*
 * Pulls the user's incremental updates page by page and writes them into local stores. syncUpdates
 * fetches each page from the API and hands it to applyUserUpdate, which saves or removes media,
 * streams and contacts. It then advances the stored cursor and reports a running media count to
 * the subscriber. saveStreamActivities turns a stream's recent activity JSON into a formatted feed
 * kept in SessionState. The saved cursor lets a later run resume where the last page left off.
 */
package lorriren.util;

import android.content.Context;
import android.text.TextUtils;

import lorriren.app.SyncTrigger;
import lorriren.sync.SyncManager;
import lorriren.model.MediaRepository;
import lorriren.model.MediaStore2;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.Stream;
import lorriren.model.data.StreamFeed;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NActivity.NActivity;
import lorriren.model.ex.api.data.NJsonObjectString;
import lorriren.model.ex.api.data.NMediaItem;
import lorriren.model.ex.api.data.NStream;
import lorriren.model.ex.api.data.NUser;
import lorriren.model.ex.api.data.NUserUpdateResponse;
import lorriren.model.util.JsonUtils;
import lorriren.ui.loader.FeedTextFormatter;

import java.util.ArrayList;
import java.util.List;

public class UserUpdateSync {

    /**
     * A null response or null data is a no-op; each list present in the data is split into items
     * to save and ids to remove.
     */
    private static void applyUserUpdate(
            SessionState sessionState, FeedTextFormatter feedTextFormatter,
            NUserUpdateResponse response,
            MediaRepository mediaRepository,
            StreamManager streamManager,
            MediaStore2 mediaStore,
            SyncManager syncManager
    ) {
        if (response != null && response.data != null) {
            if (response.data.mediaList != null) {
                List<CloudMedia> saveLoos = new ArrayList<>();
                List<Long> removeLoos = new ArrayList<>();
                for (NMediaItem mediaItem : response.data.mediaList) {
                    // An item flagged deleted, or lacking an original file id, is removed rather
                    // than saved.
                    if (mediaItem.deleted || TextUtils.isEmpty(mediaItem.originalFid)) {
                        removeLoos.add(mediaItem.id);
                    } else {
                        saveLoos.add(mediaItem.toCloudMedia());
                    }
                }
                mediaRepository.saveCloudMedia(saveLoos);
                mediaRepository.removeCloudMedia(removeLoos);
            }
            if (response.data.streamList != null) {
                List<Stream> saveStreams = new ArrayList<>();
                List<Long> removeStreams = new ArrayList<>();
                for (NStream ns : response.data.streamList) {
                    // Only streams of type 0 are handled; any other type is skipped entirely,
                    // neither saved nor removed.
                    if (ns.type != 0) {
                        continue;
                    }
                    if (ns.deleted) {
                        removeStreams.add(ns.id);
                    } else {
                        saveStreams.add(ns.toStream());
                        saveStreamActivities(sessionState, feedTextFormatter, ns.id, ns.lastActivities);
                        // A stream seen for the first time gets its oplog read mark set to the
                        // current time.
                        if (!streamManager.isStreamInited(ns.id)) {
                            streamManager.setOplogReadOplog(ns.id, System.currentTimeMillis());
                        }
                        // Notifies the sync manager once per saved stream, tagged as triggered by
                        // self updates.
                        syncManager.onStreamChange(ns.id, SyncTrigger.SELF_UPDATES);
                    }
                }
                // Here deletions are applied before saves, whereas media saves come before media
                // removals.
                streamManager.deleteStreams(removeStreams);
                streamManager.saveStreams(saveStreams);
            }

            if (response.data.contactList != null) {
                List<User> saveUsers = new ArrayList<>();
                List<Long> removeUsers = new ArrayList<>();
                for (NUser nu : response.data.contactList) {
                    if (nu.deleted) {
                        removeUsers.add(nu.id);
                    } else {
                        User u = nu.toUser();
                        // Every saved user from this list is marked as a contact.
                        u.contact = true;
                        saveUsers.add(u);
                    }
                }
                mediaStore.replaceMediaList(saveUsers);
                mediaStore.markNotDeleted(removeUsers);
            }
        }
    }

    private static void saveStreamActivities(
            SessionState sessionState,
            FeedTextFormatter feedTextFormatter,
            long streamId, NJsonObjectString[] lastActivities)
    {
        // A stream with no recent activities leaves any stored feed untouched.
        if (lastActivities == null || lastActivities.length == 0) {
            return;
        }
        NActivity[] nas = new NActivity[lastActivities.length];
        for (int i = 0; i < lastActivities.length; i++) {
            // Each entry holds raw JSON text, which is parsed into an NActivity; the array keeps
            // the input order.
            nas[i] = JsonUtils.fromJson(lastActivities[i].str, NActivity.class);
        }
        // The feed pairs the parsed activities with their formatted text and is stored as JSON
        // under the stream id.
        StreamFeed feed = new StreamFeed(nas, feedTextFormatter.formatActivities(nas).toString());
        String json = JsonUtils.toJson(feed, StreamFeed.class);
        sessionState.setLatestFeed(streamId, json);
    }

    public static void syncUpdates(
            Context context,
            SessionState sessionState,
            LorrirenApi lorrirenApi,
            MediaRepository mediaRepository,
            StreamManager streamManager,
            MediaStore2 mediaStore,
            SyncManager syncManager,
            rx.Subscriber<? super Integer> subscriber
    ) {
        boolean hasMore = true;
        int photoCount = 0;
        FeedTextFormatter feedTextFormatter = new FeedTextFormatter(context, 1);
        // Each pass fetches up to 200 updates, using the latest page when no cursor is stored and
        // otherwise the page relative to the stored cursor. The loop runs until the response
        // reports no more.
        while (hasMore) {
            String prevZset = sessionState.getSelfUpdatePrevZset();
            NUserUpdateResponse response;
            if (TextUtils.isEmpty(prevZset)) {
                response = lorrirenApi.listUserUpdatesLatest(200);
            } else {
                response = lorrirenApi.listUserUpdates(200, prevZset);
            }
            applyUserUpdate(sessionState, feedTextFormatter,
                    response, mediaRepository, streamManager, mediaStore, syncManager
            );

            // The cursor advances only when the response supplies a non-empty prev value, so a
            // page without one leaves the next request on the same cursor.
            if (!TextUtils.isEmpty(response.pagination.prev)) {
                sessionState.setSelfUpdatePrevZset(response.pagination.prev);
            }
            if (response.data != null && response.data.mediaList != null) {
                // Counts all media items received, deleted ones included; for example, pages of
                // 200 and 37 report 200 and then 237.
                photoCount += response.data.mediaList.length;
            }
            hasMore = response.pagination.hasMore;
            if (subscriber != null) {
                subscriber.onNext(photoCount);
            }
        }
        // Cleared only after the loop ends, so an exception from the API or a store skips it.
        sessionState.setLibraryInvalid(false);
    }
}
