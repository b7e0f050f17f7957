/*
 * Keeps media folder records in the local database and merges them with bucket data read from a
 * MediaStoreReader. Single reads and writes go straight to a DirDao, while list saves run in one
 * transaction through LabelSaveTask. Every public method synchronizes on the store, so writes
 * through it cannot interleave with a merge.
 */
package lorriren.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lorriren.model.contact.MediaStoreReader;
import lorriren.model.data.MediaFolder;
import lorriren.model.db.CloudDatabaseHolder;
import lorriren.model.db.DirDao;

public final class LabelStore extends BaseModel {

    private final rx.subjects.PublishSubject<List<MediaFolder>> labelsSubject;

    final CloudDatabaseHolder database;
    private final MediaStoreReader source;
    final         DirDao        labelDao;

    public LabelStore(CloudDatabaseHolder database, MediaStoreReader source) {
        this.labelsSubject = rx.subjects.PublishSubject.create();
        this.database = database;
        this.source = source;
        this.labelDao = new DirDao();
    }

    public synchronized List<MediaFolder> getLabels() {
        return labelDao.listAll(database.getDatabase());
    }

    public synchronized List<MediaFolder> getHiddenLabels() {
        return labelDao.listUnsynced(database.getDatabase());
    }

    public synchronized void saveLabels(List<MediaFolder> dirs) {
        runInTransaction(database.getDatabase(), new LabelSaveTask(this, dirs));
        // runInTransaction swallows failures, so subscribers get dirs even if the write rolled
        // back.
        labelsSubject.onNext(dirs);
    }

    public synchronized MediaFolder getLabel(String key) {
        return labelDao.findByPath(database.getDatabase(), key);
    }

    public synchronized void saveLabel(MediaFolder dir) {
        labelDao.save(database.getDatabase(), dir);
    }

    /**
     * Rows are kept; the call only asks the DAO to mark every stored folder unsynced.
     */
    public synchronized void clearLabels() {
        labelDao.markAllUnsynced(database.getDatabase());
    }

    /**
     * Returns one folder per source bucket, reusing the stored folder whose key matches; stored
     * folders with no bucket are dropped. Example: stored A and B, counts {A=5, C=2} give A with
     * index 5 and a new C with count 0, index 2.
     */
    public synchronized List<MediaFolder> getLabelsWithCounts() {
        List<MediaFolder> dirs = getLabels();
        Map<String, MediaFolder> dirsMap = new HashMap<>();
        for (MediaFolder dir : dirs) {
            // Folders with a null key are skipped, so they never match a bucket.
            if (dir.key != null) {
                dirsMap.put(dir.key, dir);
            }
        }

        Map<String, Integer> bucketCounts = source.getBucketCounts();

        Map<String, MediaFolder> newDirs = new HashMap<>();
        MediaFolder dir;
        for (String bucketId : bucketCounts.keySet()) {
            dir = dirsMap.get(bucketId);
            if (dir == null) {
                dir = new MediaFolder(bucketId);
                dir.count = 0;
            }
            newDirs.put(dir.key, dir);
            // Each bucket's count is written into index; count is only set, to 0, on folders
            // created here.
            dir.index = bucketCounts.get(bucketId);
        }
        return new ArrayList<MediaFolder>(newDirs.values());
    }

    /**
     * Adds each bucket's latest entry to the matching stored folder, or a new one, in memory only;
     * nothing is saved.
     */
    public synchronized List<MediaFolder> getLabelsFromSource() {
        Map idMap = source.getLatestPerBucket();
        List<MediaFolder> dirs = getLabels();
        Map<String, MediaFolder> dirsMap = new HashMap<>();
        for (MediaFolder dir : dirs) {
            if (dir.key != null) {
                dirsMap.put(dir.key, dir);
            }
        }

        List<MediaFolder> labels = new ArrayList<>();
        for (String bucketId : (Set<String>) idMap.keySet()) {
            MediaFolder dir = dirsMap.get(bucketId);
            if (dir == null) {
                dir = new MediaFolder(bucketId);
            }
            List latest = new ArrayList<>();
            latest.add(idMap.get(bucketId));
            dir.items.addAll(latest);
            labels.add(dir);
        }
        return labels;
    }

    /**
     * Returns the given ids that match no stored folder key, in the set's iteration order; an
     * empty set gives an empty list.
     */
    public synchronized List<String> findMissingLabels(Set<String> labelIds) {
        List<String> missing = new ArrayList<>();
        Set<String> existingIds = getLabelIds();
        for (String labelId : labelIds) {
            if (!existingIds.contains(labelId)) {
                missing.add(labelId);
            }
        }
        return missing;
    }

    private Set<String> getLabelIds() {
        List<MediaFolder> labels = getLabels();
        Set<String> list = new HashSet<>();
        for (MediaFolder label : labels) {
            list.add(label.key);
        }
        return list;
    }

}
