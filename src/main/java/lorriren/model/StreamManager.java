/*
 * Manages one user's streams with their media, members, invitations, social data and local-media
 * links, through DAOs over the database from CloudDatabaseHolder plus per-stream flags kept in
 * SessionState. Most public methods are synchronized on this instance, and multi-row writes are
 * handed as task objects to runInTransaction. Stream-level writes publish on the insert subject
 * and media writes publish the stream id on the media subject; both are debounced by one second
 * before observers see them. Stream lists are sorted with StreamComparator before they are
 * returned.
 */
package lorriren.model;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import rx.Observable;
import rx.subjects.PublishSubject;

import lorriren.model.data.LocalMedia;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaSocial;
import lorriren.model.data.Stream;
import lorriren.model.data.StreamFeed;
import lorriren.model.data.User;
import lorriren.model.db.CloudDatabaseHolder;
import lorriren.model.db.StreamDao;
import lorriren.model.db.StreamInvitationDao;
import lorriren.model.db.StreamLocalMediaDao;
import lorriren.model.db.StreamMediaDao;
import lorriren.model.db.StreamMemberDao;
import lorriren.model.db.StreamSocialDao;
import lorriren.model.data.CloudMedia;
import lorriren.model.ex.api.data.NComment;
import lorriren.model.ex.api.data.NMediaComments;
import lorriren.model.ex.api.data.NMediaLikes;
import lorriren.model.ex.api.data.NStreamUpdatesResponse;
import lorriren.model.util.JsonUtils;

import solid.e.CollectionUtils;
import solid.e.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class StreamManager extends BaseModel {

    private static final String TAG = StreamManager.class.getSimpleName();

    // region 数据

    final SessionState session;
    /**
     * The database is fetched from this holder on every call instead of being kept in a field.
     */
    final CloudDatabaseHolder accountProvider;
    final long userId;
    /**
     * Holds the User records whose ids the member table links to streams.
     */
    private final MediaStore2 mediaRefStore;
    final StreamDao streamDao;
    final StreamMediaDao streamItemDao;
    private final StreamMemberDao mediaInteractionDao;
    private final StreamInvitationDao streamMetaDao;
    private final StreamSocialDao streamSocialDao;
    final StreamLocalMediaDao streamIdDao;
    private final UserSettings account;
    private Comparator<Stream> streamComparator;

    // endregion

    // region 事件

    private PublishSubject<Void> saveSignal = PublishSubject.create();
    /**
     * debounce emits only after one second with no new signal, so a burst of saves produces a
     * single event.
     */
    private Observable<Void> saveDebounced = saveSignal.asObservable().debounce(1, TimeUnit.SECONDS);

    private PublishSubject<Void> insertSignal = PublishSubject.create();
    /**
     * Exposed by observeStreamSaved; it fires after stream inserts, deletions and renames.
     */
    private Observable<Void> insertDebounced = insertSignal.asObservable().debounce(1, TimeUnit.SECONDS);

    private PublishSubject<Long> mediaChangedSignal = PublishSubject.create();
    /**
     * Because of the debounce, when several streams change within one second only the last stream
     * id is emitted.
     */
    private Observable<Long> mediaChangedDebounced = mediaChangedSignal.asObservable().debounce(1, TimeUnit.SECONDS);

    /**
     * Not debounced, and handed out as the subject itself, so holders can both observe and push
     * feed updates.
     */
    private PublishSubject<Pair<Long, NStreamUpdatesResponse>> feedUpdateSignal = PublishSubject.create();

    /**
     * A PublishSubject keeps no replay, so a subscriber only sees stream ids emitted after it
     * subscribes.
     */
    private PublishSubject<Long> currentStreamSignal = PublishSubject.create();

    // endregion

    public StreamManager(
            UserSettings account,
            SessionState session,
            MediaStore2 mediaRefStore,
            CloudDatabaseHolder accountProvider,
            long userId) {
        this.account = account;
        this.session = session;
        this.accountProvider = accountProvider;
        this.userId = userId;
        this.mediaRefStore = mediaRefStore;

        // Each DAO call below receives the current database as its first argument.
        this.streamDao = new StreamDao();
        this.streamItemDao = new StreamMediaDao();
        this.mediaInteractionDao = new StreamMemberDao();
        this.streamMetaDao = new StreamInvitationDao();
        this.streamSocialDao = new StreamSocialDao();
        streamIdDao = new StreamLocalMediaDao();

        this.streamComparator = new StreamComparator(this);
    }

    // region 事件

    public Observable<Void> observeStreamSaved() {
        return insertDebounced;
    }

    public Observable<Long> observeMediaChanged() {
        return mediaChangedDebounced;
    }

    public PublishSubject<Pair<Long, NStreamUpdatesResponse>> observeStreamFeedUpdates() {
        return feedUpdateSignal;
    }

    public synchronized Observable<Long> observeCurrentStreamId() {
        return currentStreamSignal;
    }

    public synchronized void emitCurrentStreamId(Long streamId) {
        currentStreamSignal.onNext(streamId);
    }

    // endregion

    // region Stream Setting

    /** 流内容是否已完成初始 */
    public synchronized boolean isStreamInited(long streamId) {
        return session.isStreamInited(streamId);
    }

    public synchronized void markStreamInited(long streamId) {
        session.markStreamInited(streamId);
    }

    /** 清除流脏标记 */
    public synchronized void clearStreamFlag(long streamId) {
        // This dirty flag lives in the stream table, unlike the per-stream preference flags kept
        // in SessionState.
        streamDao.setDirty(accountProvider.getDatabase(), streamId, false);
    }

    public synchronized void setStreamFlag(long streamId) {
        streamDao.setDirty(accountProvider.getDatabase(), streamId, true);
    }

    public synchronized String getStreamName(long streamId) {
        // The name pair here reads and writes prevName, while renameStream changes the name
        // column.
        return streamDao.getPrevName(accountProvider.getDatabase(), streamId);
    }

    public synchronized void setStreamName(long streamId, String name) {
        streamDao.setPrevName(accountProvider.getDatabase(), streamId, name);
    }

    /** 是否显示新照片 */
    public synchronized boolean isStreamNewFlag(long streamId) {
        return session.isStreamNew(streamId);
    }

    /** 是否提示过分享，只能提升不能回退 */
    public synchronized void setStreamShareReminded(long streamId, boolean reminded) {
        // Passing false throws IllegalStateException before any database write.
        if (!reminded) {
            throw new IllegalStateException("shareReminded must be true");
        }
        streamDao.setShareReminded(accountProvider.getDatabase(), streamId, true);
    }

    public synchronized void setStreamNew(long streamId, boolean stream) {
        session.setStreamNew(streamId, stream);
    }

    public synchronized long getOplogReadOplog(long street) {
        return session.getOplogReadOplog(street);
    }

    public synchronized void setOplogReadOplog(long street, long oplogId) {
        session.setOplogReadOplog(street, oplogId);
    }

    // endregion

    // region Stream Query

    @NonNull
    public synchronized List<Stream> getStreams() {
        // Collections.sort works in place, so the DAO must return a modifiable list.
        List<Stream> streams = streamDao.listAll(accountProvider.getDatabase());
        Collections.sort(streams, streamComparator);
        return streams;
    }

    @NonNull
    public synchronized List<Stream> getVisibleStreams() {
        // Visible streams are those with the secret flag false; getHiddenStreams below asks for
        // true.
        List<Stream> streams = streamDao.listBySecret(accountProvider.getDatabase(), false);
        Collections.sort(streams, streamComparator);
        return streams;
    }

    @NonNull
    public synchronized List<Stream> getHiddenStreams() {
        List<Stream> streams = streamDao.listBySecret(accountProvider.getDatabase(), true);
        Collections.sort(streams, streamComparator);
        return streams;
    }

    public synchronized long getStreamSyncTime() {
        return streamDao.findDirtyId(accountProvider.getDatabase());
    }

    // endregion

    // region Stream Write


    public synchronized void saveStreams(List<Stream> streams) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "save stream list " + streams.size());
        }

        // The task runs even for an empty list, but the save signal is only raised when at least
        // one stream was passed.
        runInTransaction(accountProvider.getDatabase(), new UpdateMediaTask(this, streams));

        if (streams.size() > 0) {
            saveSignal.onNext(null);
        }
    }

    public synchronized void insertStream(Stream stream) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "insert stream: " + stream);
        }

        // A single save needs no transaction; the insert signal then lets the stream list refresh.
        streamDao.save(accountProvider.getDatabase(), stream);
        insertSignal.onNext(null);
    }

    public synchronized void deleteStream(long streamId) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "delete stream " + streamId);
        }

        // deleteStreamData runs its deletes without a transaction, unlike deleteStreams, which
        // wraps its task in one.
        deleteStreamData(streamId);
        insertSignal.onNext(null);
    }

    public synchronized void deleteStreams(List<Long> streamIdlist) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "delete streams " + streamIdlist.toString());
        }

        runInTransaction(accountProvider.getDatabase(), new DeleteMediaTask2(this, streamIdlist));

        // The insert signal is raised even when the list of ids is empty.
        insertSignal.onNext(null);
    }

    public synchronized void renameStream(long streamId, String name) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "modify stream " + streamId + " name to " + name);
        }

        streamDao.setName(accountProvider.getDatabase(), streamId, name);

        insertSignal.onNext(null);
    }

    public synchronized Stream getStream(long streamId) {
        return streamDao.getById(accountProvider.getDatabase(), streamId);
    }

    // endregion

    // region Stream Data

    public synchronized List<MediaItem> getStreamMedia(long streamId) {
        return streamItemDao.listRecentByStreamId(accountProvider.getDatabase(), streamId);
    }

    public synchronized int getStreamMediaCount(long streamId) {
        // Counts only the media the DAO treats as new for this stream, not all of them.
        return streamItemDao.countNewByStreamId(accountProvider.getDatabase(), streamId);
    }

    public synchronized List<MediaItem> getStreamMediaList(long streamId) {
        return streamItemDao.listByStreamId(accountProvider.getDatabase(), streamId);
    }

    public synchronized List<MediaItem> getStreamMediaPage(long streamId, int sort) {
        // Sort 0 falls back to the default listing; any other value is passed to the DAO as the
        // sort mode.
        if (sort == 0) {
            return getStreamMediaList(streamId);
        } else {
            return streamItemDao.listByStreamIdSorted(accountProvider.getDatabase(), streamId, sort);
        }
    }

    public synchronized long[] getStreamMediaIdsRaw(long streamId) {
        return streamIdDao.getLocalMediaIdsByStream(accountProvider.getDatabase(), streamId);
    }

    public synchronized MediaItem getStreamMediaItem(long streamId, long mediaId) {
        return streamItemDao.getByStreamIdAndMediaId(accountProvider.getDatabase(), streamId, mediaId);
    }

    public synchronized void addStreamMedia(long streamId, long sourceId, Collection<CloudMedia> medias) {
        // Nothing is written or signalled when CollectionUtils reports the collection empty.
        if (CollectionUtils.isNotEmpty(medias)) {
            runInTransaction(accountProvider.getDatabase(), new InsertMediaTask(this, medias, streamId, sourceId));
            mediaChangedSignal.onNext(streamId);
        }
    }

    public synchronized void addStreamMediaItems(long streamId, List<MediaItem> items) {
        // A null or empty list returns early with no transaction and no signal.
        if (items == null || items.size() == 0) {
            return;
        }

        runInTransaction(accountProvider.getDatabase(), new SaveItemsTask(this, items));

        mediaChangedSignal.onNext(streamId);
    }

    public synchronized void addMediaToStreamWithTime(long streamId, long sourceId, long timestamp,
                                                      Collection<MediaItem> mediaItemsCollection) {
        if (CollectionUtils.isNotEmpty(mediaItemsCollection)) {
            List<MediaItem> list = new ArrayList<>();

            for (MediaItem item : mediaItemsCollection) {
                // Each item goes through copyWith with this stream, source and timestamp, and the
                // whole batch is saved in one transaction.
                list.add(item.copyWith(streamId, sourceId, timestamp));
            }

            runInTransaction(accountProvider.getDatabase(), new SaveAndTouchTask(this, list, streamId));
            mediaChangedSignal.onNext(streamId);
        }
    }

    public synchronized void removeStreamMedia(long streamId, List<Long> mediaIds) {
        if (CollectionUtils.isNotEmpty(mediaIds)) {
            runInTransaction(accountProvider.getDatabase(), new AddLinksTask(this, mediaIds, streamId));
            mediaChangedSignal.onNext(streamId);
        }
    }

    public synchronized void refreshStreamMedia(long streamId) {
        // The signal fires only when at least one row was marked read, so repeated calls on an
        // already-read stream stay silent.
        if (streamItemDao.markReadByStreamId(accountProvider.getDatabase(), streamId) > 0) {
            mediaChangedSignal.onNext(streamId);
        }
    }

    // endregion

    // region Stream Setting

    public synchronized void setStreamPinned(long streamId, boolean pinned) {
        streamDao.setPin(accountProvider.getDatabase(), streamId, pinned);
    }

    public synchronized void setStreamHidden(long streamId, boolean hidden) {
        streamDao.setSecret(accountProvider.getDatabase(), streamId, hidden);
    }

    public synchronized void setStreamSort(long streamId, int sort) {
        streamDao.setSortBy(accountProvider.getDatabase(), streamId, sort);
    }

    public synchronized int getStreamSort(long streamId) {
        return streamDao.getSortBy(accountProvider.getDatabase(), streamId);
    }

    public synchronized List<User> getMediaRefs(long streamId) {
        // The member rows give user ids in list order, and those ids are then resolved through the
        // reference store.
        List<User> list = mediaInteractionDao.listByStreamId(accountProvider.getDatabase(), streamId);
        List<Long> ids = new LinkedList<>();

        for (User user : list) {
            ids.add(user.id);
        }

        return mediaRefStore.getMediaByIds(ids);
    }

    public synchronized void deleteMediaRefs(List<User> ids) {
        mediaRefStore.updateTimestamps(ids);
    }

    public synchronized void addMediaRef(long streamId, User user) {
        // The user is stored in the reference store first, then linked to the stream as a
        // one-element list; the two writes are not in one transaction.
        mediaRefStore.saveMedia(user);
        mediaInteractionDao.saveAll(accountProvider.getDatabase(), streamId, CollectionUtils.asList(new User[]{user}));
    }

    public synchronized void removeMediaRef(long streamId, long mediaId) {
        mediaInteractionDao.deleteByStreamIdAndUserId(accountProvider.getDatabase(), streamId, mediaId);
    }

    // endregion

    // region User Interaction

    public synchronized void addComment(long streamId, long mediaId, NComment comment) {
        // A missing social row or comment block is created in memory, so the first comment on a
        // media item still saves.
        MediaSocial mediaSocial = streamSocialDao.getByStreamIdAndMediaId(accountProvider.getDatabase(), streamId, mediaId);

        if (mediaSocial == null) {
            mediaSocial = new MediaSocial();
        }

        if (mediaSocial.commentInfo == null) {
            mediaSocial.commentInfo = new NMediaComments();
            mediaSocial.commentInfo.mediaId = mediaId;
            mediaSocial.userId = mediaId;
        }

        final NComment[] newComments;

        // The new array has one spare slot at the end: with 2 stored comments it has length 3,
        // slots 0 and 1 are copied, and slot 2 stays null for now.
        if (mediaSocial.commentInfo.comments == null) {
            newComments = new NComment[1];
        } else {
            newComments = new NComment[mediaSocial.commentInfo.comments.length + 1];
            System.arraycopy(mediaSocial.commentInfo.comments, 0,
                    newComments, 0, mediaSocial.commentInfo.comments.length);
        }

        boolean found = false;

        for (NComment tempComment : newComments) {
            // The null check skips the empty last slot, so only stored comments are compared by
            // activity id.
            if (tempComment != null && tempComment.activityId.equals(comment.activityId)) {
                found = true;
                break;
            }
        }

        // A comment whose activity id is already present leaves everything unchanged and skips the
        // save; otherwise it fills the last slot and total grows by one.
        if (!found) {
            newComments[newComments.length - 1] = comment;
            mediaSocial.commentInfo.comments = newComments;
            mediaSocial.commentInfo.total++;
        } else {
            return;
        }

        streamSocialDao.saveComments(accountProvider.getDatabase(), streamId, mediaSocial.commentInfo);
    }

    public synchronized void likeMedia(long streamId, long mediaId) {
        MediaSocial social = streamSocialDao.getByStreamIdAndMediaId(accountProvider.getDatabase(), streamId, mediaId);

        if (social == null) {
            social = new MediaSocial();
        }

        if (social.likeInfo == null) {
            social.likeInfo = new NMediaLikes();
            social.likeInfo.mediaId = mediaId;
        }

        // If this user already likes the media, nothing is written.
        for (int i = 0; i < social.likeInfo.likeUsers.length; ++i) {
            if (social.likeInfo.likeUsers[i] == userId) {
                return;
            }
        }

        // Appends this user's id: likers 7 and 9 with user 12 become 7, 9, 12, total rises by one
        // and ilike turns true.
        social.likeInfo.likeUsers = Arrays.copyOf(social.likeInfo.likeUsers, social.likeInfo.likeUsers.length + 1);
        social.likeInfo.likeUsers[social.likeInfo.likeUsers.length - 1] = userId;
        social.likeInfo.total++;
        social.likeInfo.ilike = true;

        streamSocialDao.saveLikes(accountProvider.getDatabase(), streamId, social.likeInfo);
    }

    public synchronized void unlikeMedia(long streamId, long mediaId) {
        MediaSocial social = streamSocialDao.getByStreamIdAndMediaId(accountProvider.getDatabase(), streamId, mediaId);

        if (social == null) {
            social = new MediaSocial();
        }

        if (social.likeInfo == null) {
            social.likeInfo = new NMediaLikes();
            social.likeInfo.mediaId = mediaId;
        }

        // The whole array is scanned; when this user is absent the method returns without writing.
        boolean liked = false;
        for (long likeUser : social.likeInfo.likeUsers) {
            liked |= likeUser == userId;
        }
        if (!liked) {
            return;
        }

        // The copy is one shorter and keeps the other ids in order: likers 7, 12, 9 with user 12
        // become 7, 9, with total lowered by one and ilike false.
        long[] likeUsers = new long[social.likeInfo.likeUsers.length - 1];
        int j = 0;

        for (long likeUser : social.likeInfo.likeUsers) {
            if (likeUser != userId) {
                likeUsers[j++] = likeUser;
            }
        }

        social.likeInfo.likeUsers = likeUsers;
        social.likeInfo.total--;
        social.likeInfo.ilike = false;

        streamSocialDao.saveLikes(accountProvider.getDatabase(), streamId, social.likeInfo);
    }

    public synchronized StreamFeed getStreamFeed(long streamId) {
        String feedJson = session.getLatestFeed(streamId);
        // Returns null both when no feed is stored and when the stored JSON fails to parse, so
        // callers cannot tell the two apart.
        if (feedJson == null) {
            return null;
        }

        try {
            return JsonUtils.fromJson(feedJson, StreamFeed.class);
        } catch (Throwable t) {
            return null;
        }
    }

    public synchronized MediaSocial getMediaInteraction(long streamId, long mediaId) {
        return streamSocialDao.getByStreamIdAndMediaId(accountProvider.getDatabase(), streamId, mediaId);
    }

    public synchronized void saveMediaInteraction(MediaSocial event) {
        streamSocialDao.save(accountProvider.getDatabase(), event);
    }

    public synchronized void saveComments(long streamId, NMediaComments comments) {
        streamSocialDao.saveComments(accountProvider.getDatabase(), streamId, comments);
    }

    public synchronized void saveLikes(long streamId, NMediaLikes likes) {
        streamSocialDao.saveLikes(accountProvider.getDatabase(), streamId, likes);
    }

    public synchronized boolean hasMediaComments(long streamId, long mediaId) {
        return streamSocialDao.hasComments(accountProvider.getDatabase(), streamId, mediaId);
    }

    // endregion

    // region 去重

    public synchronized void addStreamMediaIds(long streamId, List<Long> mediaItems) {
        // A null or empty list does nothing and starts no transaction.
        if (mediaItems != null && mediaItems.size() > 0) {
            // Flattens the local media ids in list order for the transaction task.
            long[] ids = new long[mediaItems.size()];
            int i = 0;

            for (Long media : mediaItems) {
                // Unboxing here throws NullPointerException if the list holds a null id.
                ids[i] = media;
                ++i;
            }

            runInTransaction(accountProvider.getDatabase(), new MediaDeleteTask(this, streamId, ids));
        }
    }

    public synchronized long[] getStreamMediaIds(long streamId) {
        return streamIdDao.getStreamIdsByLocalMedia(accountProvider.getDatabase(), streamId);
    }

    public synchronized void setStreamMediaIds(long streamIds, long streamId) {
        streamIdDao.deleteByStreamAndLocalMedia(accountProvider.getDatabase(), streamIds, streamId);
    }

    // endregion

    // region routine

    final void deleteStreamData(long streamId) {
        // Removes the stream row, its media, members, invitations and local-media links, then
        // every session key under the stream's prefix.
        streamDao.deleteById(accountProvider.getDatabase(), streamId);
        streamItemDao.deleteByStreamId(accountProvider.getDatabase(), streamId);
        mediaInteractionDao.deleteByStreamId(accountProvider.getDatabase(), streamId);
        streamMetaDao.deleteByStreamId(accountProvider.getDatabase(), streamId);
        streamIdDao.deleteByStreamId(accountProvider.getDatabase(), streamId);
        session.clearStreamState(streamId);
    }

    boolean isUniqueStream(Stream stream, List<Stream> remoteStreams) {
        // Only streams owned by another user can be unique, and only when no remote stream has the
        // same id. With owner 5, user 3 and remote ids 1 and 2, stream 4 gives true; streams the
        // user owns always give false.
        if (stream.owner != userId) {
            for (Stream remoteStream : remoteStreams) {
                if (remoteStream.id == stream.id) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // endregion

    final void touchStream(long streamId) {
        // Sets dateOrdered to the current time in milliseconds; StreamComparator orders streams of
        // the same pin state by this value.
        streamDao.setDateOrdered(accountProvider.getDatabase(), streamId, System.currentTimeMillis());
    }
}
