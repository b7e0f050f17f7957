/*
 * Keeps counters for the local media library: total items, recognized items, uploaded local ids
 * and upload failures, plus an uploading flag and a RecognizeState. onFullUpdate rebuilds the
 * counters from a complete LocalMedia list. Between full updates, onUploadSuccess, onUploadFail
 * and onCvDone adjust them one event at a time. The mutators are synchronized while the getters
 * read without locking, and pending and unrecognized counts are derived by subtracting from
 * totalCount.
 */
package lorriren.model.library;

import android.support.v4.util.LongSparseArray;

import lorriren.model.data.LocalMedia;

import java.util.List;

import solid.e.Logger;

public final class LibState {
  private int totalCount;
  private int recognizedCount;
  /**
   * Keyed by localId, so a repeated success for the same id counts once, unlike the plain
   * counters.
   */
  private LongSparseArray<Boolean> uploadedIds = new LongSparseArray<>();
  private int uploadFailCount;
  private boolean uploading;
  private RecognizeState recognizeState = RecognizeState.IDLE;

  /**
   * Resets the totals, the fail count and uploadedIds and recounts them from the full list.
   */
  public synchronized void onFullUpdate(List<LocalMedia> medias) {
    recognizedCount = 0;
    uploadFailCount = 0;
    totalCount = 0;
    uploadedIds.clear();
    // A localId listed twice adds two to totalCount but only one uploadedIds entry.
    for (LocalMedia media : medias) {
      totalCount++;
      // 2 and 10 count as uploaded, 4 as a failed upload
      switch (media.syncState) {
        case 2:
        case 10:
          uploadedIds.put(media.localId, true);
          break;
        case 4:
          uploadFailCount++;
          break;
        default:
          break;
      }

      // A media counts as recognized when cvId is nonzero or syncState is 2.
      if (media.cvId != 0 || media.syncState == 2) {
        recognizedCount++;
      }
    }

    Logger.info("LibState", "on full update: " + this);
  }

  public boolean hasPendingUpload() {
    // Failed uploads are not subtracted, so they still count as pending.
    return totalCount > uploadedIds.size();
  }

  public int getUploadPendingCount() {
    return totalCount - uploadedIds.size();
  }

  /**
   * Returns the same value as getUploadPendingCount.
   */
  public int getUnuploadedCount() {
    return totalCount - uploadedIds.size();
  }

  public int getUnrecognizedCount() {
    return totalCount - recognizedCount;
  }

  public int getUploadedCount() {
    return uploadedIds.size();
  }

  public int getRecognizedPercent() {
    // An empty library reports 100; otherwise integer division floors, so 2 recognized of 3 gives
    // 66.
    return totalCount == 0 ? 100 : recognizedCount * 100 / totalCount;
  }

  public boolean isUploading() {
    return uploading;
  }

  public RecognizeState getRecognizeState() {
    return recognizeState;
  }

  public synchronized void stopUploading() {
    uploading = false;
  }

  public synchronized void startUploading() {
    uploading = true;
  }

  public synchronized void startRecognizing() {
    recognizeState = RecognizeState.WORKING;
  }

  public synchronized void setRecognizeState(RecognizeState state) {
    recognizeState = state;
  }

  public synchronized void onUploadSuccess(long localId) {
    uploadedIds.put(localId, true);
    Logger.info("LibState", "on upload success: " + this);
  }

  public synchronized void onUploadFail() {
    uploadFailCount++;
    Logger.info("LibState", "on upload fail: " + this);
  }

  /**
   * Adds one without checking an id, so each call should mark a newly recognized item; the next
   * onFullUpdate recounts from scratch.
   */
  public synchronized void onCvDone() {
    recognizedCount++;
    Logger.info("LibState", "on cv done: " + this);
  }

  @Override public String toString() {
    return "LibState{" +
        "totalCount=" + totalCount +
        ", recognizedCount=" + recognizedCount +
        ", uploadedCount=" + uploadedIds.size() +
        ", uploadFailCount=" + uploadFailCount +
        ", uploading=" + uploading +
        ", recognizing=" + recognizeState +
        '}';
  }
}
