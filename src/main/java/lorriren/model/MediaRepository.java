/*
 * Gives one access point to local and cloud media kept in the database from CloudDatabaseHolder,
 * plus in-memory album and people lists. Read methods merge cloud and local rows into one Media
 * list, cloud rows first. Single writes call the DAO fields directly, while batch writes build
 * task objects that reach back into the package-private store fields and hand them to
 * runInTransaction. After local changes, writers fire localChangeSignal and push the full local
 * list through mediaListState and mediaListSubject; album and people edits fire albumChangeSignal
 * instead.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.CvInfo;
import lorriren.model.data.Identifier;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.Person;
import lorriren.model.data.Tag;
import lorriren.model.db.CloudDatabaseHolder;
import lorriren.model.db.CloudMediaCache;
import lorriren.model.db.CloudMediaTagDao;
import lorriren.model.db.LocalMediaCache;
import lorriren.model.db.LocalMediaTagDao;
import lorriren.model.db.RecyclerMediaDao;
import lorriren.model.db.StreamLocalMediaDao;
import lorriren.model.db.StreamMediaDao;
import lorriren.model.db.TagDao;
import lorriren.model.library.LibState;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import solid.e.CollectionUtils;
import solid.e.Logger;

public final class MediaRepository extends BaseModel {

    /**
     * Package-visible so the task classes log under the same tag.
     */
    static final String TAG = MediaRepository.class.getSimpleName();

    private final TagDao tagStore;

    /**
     * One reused state object: each local change calls onFullUpdate with the whole local list and
     * re-emits this same instance. Because the subject is a BehaviorSubject, late subscribers get
     * the latest emission at once.
     */
    public final LibState mediaListState = new LibState();
    public final rx.subjects.BehaviorSubject<LibState> mediaListSubject = rx.subjects.BehaviorSubject.create();

    /**
     * Held only in memory. These lists are filled by setAlbumList and setPeopleList and are never
     * loaded from the database here.
     */
    private final List<Identifier> albumList = new ArrayList<>();
    private final List<Person> peopleList = new ArrayList<>();

    /**
     * Signals carry no value; subscribers see them through waitLocalChange and waitCloudChange.
     */
    private rx.subjects.PublishSubject<Void> localChangeSignal = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<Void> albumChangeSignal = rx.subjects.PublishSubject.create();

    /**
     * Set by getAllMedia and getMediaList to the size of the list they return.
     */
    private int lastMediaCount = 0;

    private final RecyclerMediaDao trashStore;

    /**
     * Package-private so the task classes in this package can reach the database and every store.
     */
    final CloudDatabaseHolder dbProvider;
    final LocalMediaCache localMediaStore;
    final LocalMediaTagDao mediaAlbumStore;
    final CloudMediaCache cloudMediaStore;
    final CloudMediaTagDao mediaAttrStore;
    final StreamMediaDao cloudSyncStore;
    final StoragePathManager pathManager;
    final StreamLocalMediaDao mediaTrashStore;

    /**
     * Each DAO is created here, and all of them are handed the database from the same holder on
     * every call.
     */
    public MediaRepository(UserSettings pref, CloudDatabaseHolder dbProvider, StoragePathManager pathManager) {
        this.dbProvider = dbProvider;
        this.pathManager = pathManager;
        tagStore = new TagDao();
        localMediaStore = new LocalMediaCache();
        mediaAlbumStore = new LocalMediaTagDao();
        cloudMediaStore = new CloudMediaCache();
        mediaAttrStore = new CloudMediaTagDao();
        cloudSyncStore = new StreamMediaDao();
        mediaTrashStore = new StreamLocalMediaDao();
        trashStore = new RecyclerMediaDao();
    }

    /**
     * debounce(1s) emits only after a full second without a new signal. A burst of inserts,
     * removals and saves therefore reaches a subscriber as one event.
     */
    public rx.Observable<Void> waitLocalChange() {
        return localChangeSignal
                .asObservable()
                .debounce(1L, TimeUnit.SECONDS);
    }

    public rx.Observable<Void> waitCloudChange() {
        return albumChangeSignal
                .asObservable()
                .debounce(1L, TimeUnit.SECONDS);
    }

    /**
     * Lets outside code trigger waitCloudChange subscribers; removePerson and
     * removeAlbumsAndPeople fire the same subject internally.
     */
    public void signalAlbumChange() {
        albumChangeSignal.onNext((Void) null);
    }

    /**
     * The capacity covers only the cloud rows; the list grows as the syncable local rows are
     * appended after them.
     */
    public synchronized List<? extends Media> getAllMedia() {
        List<CloudMedia> cloudMedia = cloudMediaStore.listAll(dbProvider.getDatabase());
        ArrayList<Media> medias = new ArrayList<>(cloudMedia.size());
        medias.addAll(cloudMedia);
        medias.addAll(localMediaStore.listSyncable(dbProvider.getDatabase()));
        lastMediaCount = medias.size();
        return medias;
    }

    /**
     * Non-secret view: cloud rows with secret false and local rows with flag false. getHiddenMedia
     * reads the same two calls with true.
     */
    public synchronized List<? extends Media> getMediaList() {
        List<CloudMedia> cloudMedia = cloudMediaStore.listBySecret(dbProvider.getDatabase(), false);
        ArrayList<Media> medias = new ArrayList<>(cloudMedia.size());
        medias.addAll(cloudMedia);
        medias.addAll(localMediaStore.listByFlag(dbProvider.getDatabase(), false));
        lastMediaCount = medias.size();
        return medias;
    }

    /**
     * Loads the full non-secret list, then keeps the items whose id is in the album's id set for
     * their kind. Cloud items are matched by id against mediaAttrStore, local items by localId
     * against mediaAlbumStore. Items of any other Media subtype are dropped, and order follows
     * getMediaList.
     */
    public synchronized List<? extends Media> getAlbumMedia(long albumId) {
        List<? extends Media> allMedia = getMediaList();
        List<Media> albumMedia = new ArrayList<>(allMedia.size());

        Set<Long> cloudAlbumMedia = mediaAttrStore.mediaIdsByTag(dbProvider.getDatabase(), albumId);
        Set<Long> localAlbumMedia = mediaAlbumStore.findMediaIdsForTag(dbProvider.getDatabase(), albumId);

        for (Media media : allMedia) {
            if (media instanceof CloudMedia) {
                if (cloudAlbumMedia.contains(((CloudMedia) media).id)) {
                    albumMedia.add(media);
                }
            } else if (media instanceof LocalMedia) {
                if (localAlbumMedia.contains(((LocalMedia) media).localId)) {
                    albumMedia.add(media);
                }
            }
        }

        return albumMedia;
    }

    /**
     * Same filter as getAlbumMedia but over a caller-supplied list, so no second load is needed.
     * Any input item, secret or not, is kept when its id is tagged with albumId.
     */
    public synchronized List<? extends Media> filterAlbumMedia(List<? extends Media> allMedia,
                                                               long albumId) {
        List<Media> albumMedia = new ArrayList<>(allMedia.size());

        Set<Long> cloudAlbumMedia = mediaAttrStore.mediaIdsByTag(dbProvider.getDatabase(), albumId);
        Set<Long> localAlbumMedia = mediaAlbumStore.findMediaIdsForTag(dbProvider.getDatabase(), albumId);

        for (Media media : allMedia) {
            if (media instanceof CloudMedia) {
                if (cloudAlbumMedia.contains(((CloudMedia) media).id)) {
                    albumMedia.add(media);
                }
            } else if (media instanceof LocalMedia) {
                if (localAlbumMedia.contains(((LocalMedia) media).localId)) {
                    albumMedia.add(media);
                }
            }
        }

        return albumMedia;
    }

    /**
     * Unlike getAllMedia and getMediaList, this leaves lastMediaCount unchanged.
     */
    public synchronized List<? extends Media> getHiddenMedia() {
        List<CloudMedia> cloudMedia = cloudMediaStore.listBySecret(dbProvider.getDatabase(), true);
        ArrayList<Media> medias = new ArrayList<>(cloudMedia.size());
        medias.addAll(cloudMedia);
        medias.addAll(localMediaStore.listByFlag(dbProvider.getDatabase(), true));
        return medias;
    }

    public synchronized List<LocalMedia> getLocalMedia() {
        return localMediaStore.loadAll(dbProvider.getDatabase());
    }

    /**
     * A LocalMedia is returned as is. For any other media the local copy is looked up by its md5,
     * which can give null.
     */
    public synchronized LocalMedia toLocalMedia(Media media) {
        if (media instanceof LocalMedia) {
            return (LocalMedia) media;
        } else {
            return getLocalMediaByPath(media.md5);
        }
    }

    /**
     * Null when no local row has this id.
     */
    @Nullable
    public synchronized LocalMedia getLocalMediaById(long id) {
        return localMediaStore.getById(dbProvider.getDatabase(), id);
    }

    /**
     * Looks the argument up with getByMd5, which is how toLocalMedia matches a cloud item to its
     * local copy.
     */
    @Nullable
    public synchronized LocalMedia getLocalMediaByPath(String path) {
        return localMediaStore.getByMd5(dbProvider.getDatabase(), path);
    }

    /**
     * The next three lookups return the store's next pending item, next failed item and next
     * pending item with a cv id; each is null when nothing qualifies.
     */
    @Nullable
    public synchronized LocalMedia getFirstLocalMedia() {
        return localMediaStore.findNextPending(dbProvider.getDatabase());
    }

    @Nullable
    public synchronized LocalMedia getLastLocalMedia() {
        return localMediaStore.findNextFailed(dbProvider.getDatabase());
    }

    @Nullable
    public synchronized LocalMedia getDefaultLocalMedia() {
        return localMediaStore.findNextPendingWithCvId(dbProvider.getDatabase());
    }

    /**
     * The task runs first. Only a non-empty batch then fires the local signal and republishes the
     * full local list; an empty list still goes through runInTransaction but notifies nobody.
     */
    public synchronized void insertLocalMedia(List<LocalMedia> localMedia) {
        Logger.debug(TAG, "insert " + localMedia.size() + " local media");
        runInTransaction(dbProvider.getDatabase(), new InsertLocalMediaTask(this, localMedia));
        if (localMedia.size() > 0) {
            localChangeSignal.onNext((Void) null);

            mediaListState.onFullUpdate(getLocalMedia());
            mediaListSubject.onNext(mediaListState);
        }
    }

    /**
     * Each of these single-field setters writes directly, outside a transaction, and fires no
     * signal.
     */
    public synchronized void setMediaFlag(long id, int flag) {
        localMediaStore.updateSyncPriority(dbProvider.getDatabase(), id, flag);
    }

    /**
     * Both this and updateMediaInfo end in updateSyncFailure. Here status fills the first value
     * slot, with 0 and an empty string for the other two; updateMediaInfo passes priority, status
     * and error in that order.
     */
    public synchronized void setMediaStatus(long id, int status) {
        localMediaStore.updateSyncFailure(dbProvider.getDatabase(), id, status, 0, "");
    }

    public synchronized void setMediaTime(long id, long cvId) {
        localMediaStore.updateCvId(dbProvider.getDatabase(), id, cvId);
    }

    public synchronized void setMediaPath(long id, String md5) {
        localMediaStore.updateMd5(dbProvider.getDatabase(), id, md5);
    }

    public synchronized void updateMediaInfo(long id, int priority, int status,
                                             String error) {
        localMediaStore.updateSyncFailure(dbProvider.getDatabase(), id, priority,
                status, error);
    }

    /**
     * Both count methods return the int from a store call named reset, so calling them also runs
     * that store operation.
     */
    public synchronized int countLocalMedia() {
        return localMediaStore.resetPendingState(dbProvider.getDatabase());
    }

    public synchronized int countLocalMediaSynced() {
        return localMediaStore.resetFailedState(dbProvider.getDatabase());
    }

    /**
     * The signal and the republish happen on every call, even when no stored media sat under the
     * given folders.
     */
    public synchronized void removeLocalMediaByPath(Set<String> folders) {
        runInTransaction(dbProvider.getDatabase(), new RemoveLocalMediaByPathTask(this, folders));
        localChangeSignal.onNext((Void) null);

        mediaListState.onFullUpdate(getLocalMedia());
        mediaListSubject.onNext(mediaListState);
    }

    /**
     * Unlike removeLocalMediaByPath, this fires no signal and does not republish the list.
     */
    public synchronized void removeLocalMedia(String path) {
        localMediaStore.removeByPath(dbProvider.getDatabase(), path);
    }

    /**
     * Tags and trash links go before the rows, inside the task; listeners are notified on every
     * call, even for an empty collection.
     */
    public synchronized void removeMediaByIds(Collection<Long> localIds) {
        runInTransaction(dbProvider.getDatabase(), new RemoveMediaByIdsTask(this, localIds));
        localChangeSignal.onNext((Void) null);

        mediaListState.onFullUpdate(getLocalMedia());
        mediaListSubject.onNext(mediaListState);
    }

    /**
     * The same three deletions as RemoveMediaByIdsTask for a single id, but called directly rather
     * than through runInTransaction: tags first, then the local row, then the trash link.
     */
    public synchronized void deleteMedia(long id) {
        mediaAlbumStore.removeAllTags(dbProvider.getDatabase(), id);
        localMediaStore.removeByIds(dbProvider.getDatabase(), CollectionUtils.asList(new Long[]{id}));
        mediaTrashStore.deleteByLocalMediaId(dbProvider.getDatabase(), id);

        localChangeSignal.onNext((Void) null);

        mediaListState.onFullUpdate(getLocalMedia());
        mediaListSubject.onNext(mediaListState);
    }

    public synchronized int countCloudMedia() {
        return cloudMediaStore.count(dbProvider.getDatabase());
    }

    /**
     * Both cloud lookups may return null when no row matches; the key lookup goes through
     * findByMd5.
     */
    public synchronized CloudMedia getCloudMediaById(long id) {
        return cloudMediaStore.findById(dbProvider.getDatabase(), id);
    }

    public synchronized CloudMedia getCloudMediaByKey(String userKey) {
        return cloudMediaStore.findByMd5(dbProvider.getDatabase(), userKey);
    }

    /**
     * Only a non-empty batch fires the local signal; the task itself republishes the local list
     * when it changed a local row.
     */
    public synchronized void saveCloudMedia(List<CloudMedia> cloudMedia) {
        Logger.debug(TAG, "save " + cloudMedia.size() + " cloud media");
        runInTransaction(dbProvider.getDatabase(), new SaveCloudMediaTask(this, cloudMedia));
        if (cloudMedia.size() > 0) {
            localChangeSignal.onNext((Void) null);
        }
    }

    /**
     * The local item gets status 2 even when cloudMedia is null. A non-null cloud item is then
     * saved as a one-element batch, which also fires the local signal.
     */
    public synchronized void linkCloudMedia(LocalMedia localMedia, CloudMedia cloudMedia) {
        setMediaStatus(localMedia.localId, 2);
        if (cloudMedia != null) {
            saveCloudMedia(CollectionUtils.asList(new CloudMedia[]{cloudMedia}));
        }
    }

    /**
     * Stores cvInfo.tags for the local item through setTagsForMedia.
     */
    public synchronized void setMediaAlbum(long mediaId, CvInfo cvInfo) {
        mediaAlbumStore.setTagsForMedia(dbProvider.getDatabase(), mediaId, cvInfo.tags);
    }

    /**
     * tags becomes the task's id list and mediaId its album id, so the task calls removeTag(db,
     * tag, mediaId) once per entry.
     */
    public synchronized void setMediaTags(long mediaId, List<Long> tags) {
        runInTransaction(dbProvider.getDatabase(), new AddMediaToAlbumTask(this, tags, mediaId));
    }

    /**
     * One setSecret call per item, outside a transaction; the signal fires even for an empty
     * collection.
     */
    public synchronized void updateCloudFlags(Collection<CloudMedia> media, boolean secret) {
        for (CloudMedia m : media) {
            cloudMediaStore.setSecret(dbProvider.getDatabase(), m.id, secret);
        }
        localChangeSignal.onNext((Void) null);
    }

    /**
     * An empty list skips both the transaction and the signal.
     */
    public synchronized void removeCloudMedia(List<Long> removedIds) {
        if (removedIds.size() > 0) {
            runInTransaction(dbProvider.getDatabase(), new DeleteMediaTask(this, removedIds));
            localChangeSignal.onNext((Void) null);
        }
    }

    /**
     * Returns the tags that have counted cloud media, plus the counted ids with no stored tag.
     * When the tag table is empty, PHOTO and VIDEO are seeded and the tags are read again.
     */
    public synchronized Pair<List<Tag>, List<Long>> getPeopleTags() {
        // Only the keys of this map are used: each key is a tag id that has counted cloud media.
        Map<Long, Integer> counts = mediaAttrStore.countByTag(dbProvider.getDatabase());

        // 读取Tag列表
        Set<Tag> tags = tagStore.listAll(dbProvider.getDatabase());
        // Seeding runs only while the tag table is empty, so after the first call the stored tags
        // are used as is. Re-reading picks up the rows exactly as the store saved them.
        if (tags.size() == 0) {
            List<Tag> tagList = new ArrayList<>();
            tagList.add(Tag.PHOTO);
            tagList.add(Tag.VIDEO);
            tagStore.saveAll(dbProvider.getDatabase(), tagList);
            tags = tagStore.listAll(dbProvider.getDatabase());
        }
        // Indexing by id makes each count-key lookup below a single map probe.
        Map<Long, Tag> tagMap = new HashMap<>(tags.size());
        for (Tag tag : tags) {
            tagMap.put(tag.id, tag);
        }

        List<Tag> foundTags = new ArrayList<>();
        List<Long> missingTags = new ArrayList<>();
        // Example: count keys {1, 7} with only tag 1 stored gives ([tag 1], [7]). Order follows
        // the count map's key iteration.
        for (long tagId : counts.keySet()) {
            Tag tag = tagMap.get(tagId);
            if (tag != null) {
                foundTags.add(tag);
            } else {
                missingTags.add(tagId);
            }
        }
        return Pair.create(foundTags, missingTags);
    }

    /**
     * Same steps as getPeopleTags, but the counts come from local media per tag through
     * mediaAlbumStore.
     */
    public synchronized Pair<List<Tag>, List<Long>> getAlbumTags() {
        Map<Long, Integer> counts = mediaAlbumStore.countPerTag(dbProvider.getDatabase());

        // 读取Tag列表
        Set<Tag> tags = tagStore.listAll(dbProvider.getDatabase());
        if (tags.size() == 0) {
            List<Tag> tagList = new ArrayList<>();
            tagList.add(Tag.PHOTO);
            tagList.add(Tag.VIDEO);
            tagStore.saveAll(dbProvider.getDatabase(), tagList);
            tags = tagStore.listAll(dbProvider.getDatabase());
        }
        Map<Long, Tag> tagMap = new HashMap<>(tags.size());
        for (Tag tag : tags) {
            tagMap.put(tag.id, tag);
        }

        List<Tag> foundTags = new ArrayList<>();
        List<Long> missingTags = new ArrayList<>();
        for (long tagId : counts.keySet()) {
            Tag tag = tagMap.get(tagId);
            if (tag != null) {
                foundTags.add(tag);
            } else {
                missingTags.add(tagId);
            }
        }
        return Pair.create(foundTags, missingTags);
    }

    /**
     * Tries the cloud side first: findTopMedia picks an id for the tag at the given position, and
     * that id is loaded. If there is no id or no cloud row, it falls back to the latest local
     * media id for the tag, ignoring position. Returns null when both sides fail.
     */
    public synchronized Media findMediaByKey(long tag, int position) {
        Long mediaId = mediaAttrStore.findTopMedia(dbProvider.getDatabase(), tag, position);
        Media media = null;
        if (mediaId != null) {
            media = getCloudMediaById(mediaId);
        }
        if (media == null) {
            mediaId = mediaAlbumStore.findLatestMediaIdForTag(dbProvider.getDatabase(), tag);
            if (mediaId != null) {
                media = getLocalMediaById(mediaId);
            }
        }
        return media;
    }

    public synchronized void saveTags(List<Tag> tags) {
        tagStore.saveAll(dbProvider.getDatabase(), tags);
    }

    /**
     * Both getters return copies, so callers can iterate or change them without touching the
     * stored lists.
     */
    public synchronized List<Identifier> getAlbumList() {
        return new ArrayList<>(albumList);
    }

    public synchronized List<Person> getPeopleList() {
        return new ArrayList<>(peopleList);
    }

    /**
     * Linear scan that returns the first match or null; this method and getPersonById are not
     * synchronized.
     */
    public Identifier getAlbumById(long albumId) {
        Identifier result = null;
        for (Identifier identifier : albumList) {
            if (identifier.numericId == albumId) {
                result = identifier;
                break;
            }
        }
        return result;
    }

    public Person getPersonById(long personId) {
        Person result = null;
        for (Person person : peopleList) {
            if (person.personId == personId) {
                result = person;
                break;
            }
        }
        return result;
    }

    /**
     * Both setters replace the contents in place without firing any signal.
     */
    public void setAlbumList(List<Identifier> identifiers) {
        albumList.clear();
        albumList.addAll(identifiers);
    }

    public void setPeopleList(List<Person> people) {
        peopleList.clear();
        peopleList.addAll(people);
    }

    /**
     * Swaps in the new object at the index of the first entry with the same personId, keeping list
     * order; with no match, the person is appended at the end.
     */
    public void updatePerson(Person person) {
        int i = 0;
        for (; i < peopleList.size(); i++) {
            Person personElm = peopleList.get(i);
            if (personElm.personId == person.personId) {
                peopleList.remove(i);
                peopleList.add(i, person);
                return;
            }
        }
        peopleList.add(person);
    }

    /**
     * The method returns right after remove, so the for-each iterator is never advanced after the
     * list changes. The signal fires only when a person was actually removed.
     */
    public void removePerson(long id) {
        for (Person person : peopleList) {
            if (person.personId == id) {
                peopleList.remove(person);
                albumChangeSignal.onNext((Void) null);
                return;
            }
        }
    }

    /**
     * For each id, at most the first matching entry is removed, and break leaves the loop before
     * the iterator advances. A null list is skipped, and the signal fires on every call even when
     * nothing matched.
     */
    public synchronized void removeAlbumsAndPeople(List<Long> albums, List<Long> people) {
        if (albums != null) {
            for (long id : albums) {
                for (Identifier item : albumList) {
                    if (item.numericId == id) {
                        albumList.remove(item);
                        break;
                    }
                }
            }
        }
        if (people != null) {
            for (long id : people) {
                for (Person item : peopleList) {
                    if (item.personId == id) {
                        peopleList.remove(item);
                        break;
                    }
                }
            }
        }

        albumChangeSignal.onNext((Void) null);
    }

    /**
     * Share of local media already recognized, rounded to the nearest whole number. For example, 3
     * recognized of 8 gives 37.5 + 0.5, which becomes 38. No local media at all gives 100.
     */
    public synchronized int getProgressPercent() {
        SQLiteDatabase db = dbProvider.getDatabase();
        long recognized = localMediaStore.countRecognized(db);
        long total = localMediaStore.count(db);

        int photoProgress;
        if (total == 0) {
            photoProgress = 100;
        } else {
            // recognized * 100f is float math, so there is no integer truncation; adding 0.5f
            // before the cast rounds halves up.
            photoProgress = (int) (recognized * 100f / total + 0.5f);
        }
        return photoProgress;
    }

    public synchronized Tag getTagById(long tagId) {
        return tagStore.getById(dbProvider.getDatabase(), tagId);
    }

    /**
     * Trash rows keep the item together with its path before it was moved.
     */
    public synchronized void addTrashedMedia(LocalMedia media, String oldPath) {
        trashStore.insertCopy(dbProvider.getDatabase(), media, oldPath);
    }

    public List<LocalMedia> getTrashedMedia() {
        return trashStore.listAll(dbProvider.getDatabase());
    }

    /**
     * Not synchronized itself; only the final removeTrashedMedia call takes the repository lock.
     */
    public void emptyTrash() {
        List<LocalMedia> expiredMedia = trashStore.listExpired(dbProvider.getDatabase());

        List<Long> expiredIds = new ArrayList<>();
        for (LocalMedia localMedia : expiredMedia) {
            expiredIds.add(localMedia.localId);

            // File.delete returns false instead of throwing when the file is missing, and the id
            // is collected for removal either way.
            new File(localMedia.path).delete();
        }

        removeTrashedMedia(expiredIds);
    }

    public synchronized void removeTrashedMedia(Collection<Long> expiredIds) {
        trashStore.removeByIds(dbProvider.getDatabase(), expiredIds);
    }
}
