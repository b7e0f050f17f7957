/*
 * A unit of sync work queued by type. The static factories set fixed priorities: 10000 for a
 * monitored-directory setting change, 1000 for each resume request, and 100 for step results.
 * compareTo puts higher priority first and, within equal priority, the earlier timestamp first.
 * Result tasks carry a local id, except stream updates, which carry a stream id; only the
 * directory-change task fills oldDirs and newDirs.
 */
package lorriren.sync;

import lorriren.model.data.MediaFolder;
import solid.e.MathUtils;

import java.util.List;

/**
 * compareTo casts its argument, so comparing with anything other than a SyncTask throws a
 * ClassCastException.
 */
class SyncTask implements Comparable {
    public final SyncTaskType type;
    public final int priority;
    /**
     * Wall-clock milliseconds at construction, used to break ties between equal priorities.
     */
    public final long timestamp;

    /**
     * Zero unless the task is a CV, upload or md5 result.
     */
    public final long localId;
    public final long streamId;

    // below used for task which is about dir change
    public List<MediaFolder> oldDirs;
    public List<MediaFolder> newDirs;

    @Override
    public int compareTo(Object another) {
        return compareTask((SyncTask) another);
    }

    static SyncTask resumeImport() {
        return new SyncTask(1000, SyncTaskType.RESUME_IMPORT, 0, 0);
    }

    static SyncTask resumeSelfUpdate() {
        return new SyncTask(1000, SyncTaskType.RESUME_SELF_UPDATE, 0, 0);
    }

    static SyncTask resumeStreamUpdate() {
        return new SyncTask(1000, SyncTaskType.RESUME_STREAM_UPDATE, 0, 0);
    }

    static SyncTask resumeMd5() {
        return new SyncTask(1000, SyncTaskType.RESUME_MD5, 0, 0);
    }

    static SyncTask resumeCv() {
        return new SyncTask(1000, SyncTaskType.RESUME_CV, 0, 0);
    }

    static SyncTask resumeUpload() {
        return new SyncTask(1000, SyncTaskType.RESUME_UPLOAD, 0, 0);
    }

    /**
     * Priority 10000 is the highest any factory uses, so a directory change sorts ahead of every
     * other task.
     */
    static SyncTask settingChangeDirMonitor(List<MediaFolder> oldDirs, List<MediaFolder> newDirs) {
        SyncTask task = new SyncTask(10000, SyncTaskType.SETTING_CHANGE_DIR_MONITOR, 0, 0);
        task.oldDirs = oldDirs;
        task.newDirs = newDirs;
        return task;
    }

    /**
     * Result tasks use the lowest priority, 100, whether they succeeded or failed.
     */
    static SyncTask cvResult(boolean success, long id) {
        return new SyncTask(100, success ? SyncTaskType.CV_SUCCESS : SyncTaskType.CV_FAIL, id, 0);
    }

    static SyncTask uploadResult(boolean success, long id) {
        return new SyncTask(100, success ? SyncTaskType.UPLOAD_SUCCESS : SyncTaskType.UPLOAD_FAIL,
                id, 0);
    }

    static SyncTask md5Result(long id) {
        return new SyncTask(100, SyncTaskType.MD5_RESULT, id, 0);
    }

    static SyncTask streamUpdateResult(boolean success, long streamId) {
        return new SyncTask(100, success ? SyncTaskType.STREAM_UPDATE_SUCCESS :
                SyncTaskType.STREAM_UPDATE_FAIL, 0, streamId);
    }


    private SyncTask(int priority, SyncTaskType type, long id, long streamId) {
        this.priority = priority;
        this.type = type;
        this.localId = id;
        this.streamId = streamId;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Example: another has 1000 and this has 100, so the result is 900 > 0 and this sorts after.
     * With priorities between 100 and 10000, the subtraction cannot overflow.
     */
    public int compareTask(SyncTask another) {
        if (another.priority != this.priority) {
            return another.priority - this.priority;
        }
        // Equal priority falls back to timestamp, so the older task sorts first. Tasks created in
        // the same millisecond compare equal.
        return MathUtils.compare(this.timestamp, another.timestamp);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SyncTask{");
        sb.append("type=").append(type);
        sb.append(", localId=").append(localId);
        sb.append(", streamId=").append(streamId);
        sb.append(", priority=").append(priority);
        sb.append(", timestamp=").append(timestamp);
        sb.append(", oldDirs=").append(oldDirs);
        sb.append(", newDirs=").append(newDirs);
        sb.append('}');
        return sb.toString();
    }
}
