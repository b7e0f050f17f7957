/*
 * Static entry points that wrap the package's OnSubscribe actions into Observables, plus
 * recycle-bin and statistics helpers that run directly. Most loaders do their work on the io
 * scheduler and deliver on the Android main thread, so callers subscribe from the UI and receive
 * results there. recycleMedia and computeStatistics are plain blocking calls. They run on whatever
 * thread invokes them and touch the API, database and file system directly.
 */
package lorriren.action;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import lorriren.App;
import lorriren.activity.RecyclerActivity;
import lorriren.app.ListCache;
import lorriren.app.StreamSpirit;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.model.contact.MediaStoreReader;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.Tag;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.section.SectionList;
import lorriren.ui.select.MediaRef;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.MediaScanner;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import solid.e.CollectionUtils;
import solid.e.FileOps;
import solid.e.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaActions {
  /**
   * Each Observable built with create is cold: the wrapped action runs again for every
   * subscription.
   */
  public static Observable<List<Media>> loadMediaList(MediaRepository db) {
    return Observable
        .create(new LoadLibMediaListOnSubscribe(db))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static Observable<List<MosaicSection>> loadMosaicItems(
      MediaRepository db, boolean multiple) {
    return Observable
        .create(new MosaicListAction(multiple, db))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static Observable<List<MosaicSection>> loadRecentMosaic(MediaRepository db) {
    return Observable
        .create(new SortedGroupsAction(db))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static Observable<List<MosaicSection>> loadHiddenMosaic(MediaRepository db) {
    return Observable
        .create(new SortedItemsAction(db))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Unlike the other loaders, no scheduler is applied here, so LoadTagsAction runs on the
   * subscribing thread unless the caller adds one.
   */
  public static Observable<List<Tag>> fetchRemoteMedia(
      MediaRepository db, LorrirenApi localModel, boolean hidden) {
    return Observable
        .create(new LoadTagsAction(db, hidden, localModel));
  }

  public static Observable<SectionList<MediaRef>> fetchRemoteMediaWrapped(
      MediaRepository db, LorrirenApi localModel) {

    // Passes true for hidden, runs the fetch on io and expands each emitted tag list through
    // TagToItemMapper. No observeOn is added, so results are not moved to the main thread here.
    return
        fetchRemoteMedia(db, localModel, true)
            .subscribeOn(Schedulers.io())
            .flatMap(new TagToItemMapper(db));
  }

  /**
   * The emitted Integer is whatever DeleteMediaAction produces; the method adds only the io and
   * main-thread schedulers.
   */
  public static Observable<Integer> countRemoteMedia(LorrirenApi localModel, MediaRepository db) {
    return Observable.create(new DeleteMediaAction(db, localModel))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * This method and the two after it each wrap their action unchanged, with io for the work and
   * main-thread delivery: DeleteItemsAction here, then RecoverMediaAction, then
   * RemoveSearchMediaAction.
   */
  public static Observable<Integer> deleteRemoteMedia(
      List<? extends Media> list, LorrirenApi localModel, MediaRepository db) {
    return Observable.create(new DeleteItemsAction(list, localModel, db))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Removes from the cached recycler list each entry whose key equals the key of an item in list;
   * a null list clears the whole cache instead. Matching uses getKey() equality, not object
   * identity, and the inner loop walks the cache from its last index down.
   */
  static void removeFromRecycleList(List<? extends Media> list) {
    List<Media> cache = ListCache.getInstance().getList("KEY_RECYCLER_MEDIA_LIST");
    if (list == null) {
      cache.clear();
      return;
    }

    for (Media i : list) {
      for (int j = cache.size() - 1; j >= 0; j--) {
        Media media = cache.get(j);
        if (i.getKey().equals(media.getKey())) {
          cache.remove(media);
        }
      }
    }
  }

  public static Observable<Integer> moveMediaToRecycle(
      List<? extends Media> list,
      LorrirenApi localModel,
      MediaRepository db,
      StreamSpirit streamResolver) {
    return Observable.create(new RecoverMediaAction(list, localModel, db, streamResolver))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static Observable<Integer> deleteMediaPermanently(
      List<? extends Media> list, LorrirenApi com,
      MediaRepository db, MediaStoreReader mediaStoreReader) {
    return Observable.create(new RemoveSearchMediaAction(list, com, db, mediaStoreReader))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Moves media to the recycle bin in three passes. Cloud items are deleted on the server and from
   * the cloud table, and their device copies are deleted outright. Purely local items are first
   * kept as a trash copy in the recycler directory, then deleted. Elements that are neither
   * CloudMedia nor LocalMedia are ignored.
   */
  public static void recycleMedia(List<? extends Media> mediaList,
      LorrirenApi api, MediaRepository db, MediaStoreReader mediaStoreReader) {
    List<CloudMedia> cloudMedias = new ArrayList<>();
    List<LocalMedia> localMedias = new ArrayList<>();

    App application = App.getInstance();
    String recyclerDir = RecyclerActivity.getRecyclerDir(application);
    boolean mkdirsSuccess = FileOps.mkdirs(recyclerDir);
    // A failed mkdirs only shows a toast. The work continues, but local items are then deleted
    // without a trash copy, because the copy step checks mkdirsSuccess.
    if (!mkdirsSuccess) {
      ToastUtils.showToast(application, "创建回收站目录失败：" + recyclerDir);
    }
    try {
      // Failure to create the marker file is only printed and does not stop the recycle.
      MediaScanner.createNoMediaFile(recyclerDir);
    } catch (IOException e) {
      e.printStackTrace();
    }

    // 分类
    for (Media media : mediaList) {
      if (media instanceof CloudMedia) {
        cloudMedias.add((CloudMedia) media);
      } else if (media instanceof LocalMedia) {
        localMedias.add((LocalMedia) media);
      }
    }

    // move cloud photo
    List<Long> albumIds = new ArrayList<>();
    for (CloudMedia media : cloudMedias) {
      albumIds.add(media.id);
    }
    // Ids are split with CollectionUtils.partition at size 100, and each partition goes out in its
    // own deleteMedia call on the calling thread.
    if (albumIds.size() > 0) {
      List<List<Long>> partitions = CollectionUtils.partition(albumIds, 100);
      for (List<Long> partition : partitions) {
        api.deleteMedia(partition);
      }
      // Cloud rows are removed only after every batch call returns. An exception from deleteMedia
      // leaves the database untouched.
      db.removeCloudMedia(albumIds);
    }

    // delete local photo & video
    for (CloudMedia media : cloudMedias) {
      // The on-device copy of a cloud item, found by md5, is deleted without any trash copy.
      LocalMedia localMedia = db.getLocalMediaByPath(media.md5);
      if (localMedia != null) {
        MediaScanner.deleteMedia(db, mediaStoreReader, localMedia);
      }
    }
    for (LocalMedia media : localMedias) {
      // The trash file path is recyclerDir followed directly by localId, with no separator added
      // here. If mkdirs failed, no copy is made, yet the original is still deleted on the next
      // step.
      if (mkdirsSuccess) {
        String filepath = recyclerDir + media.localId;
        File targetFile = new File(filepath);
        copyMediaToFile(db, media, targetFile);
      }
      MediaScanner.deleteMedia(db, mediaStoreReader, media);
    }
  }

  /**
   * Tries a link first and copies only when linking fails. The trash row is recorded even when the
   * source file no longer exists, in which case nothing is written to the target.
   */
  private static void copyMediaToFile(MediaRepository db, LocalMedia media, File targetFile) {
    File sourceFile = new File(media.path);
    if (sourceFile.exists()) {
      if (!FileOps.linkFile(sourceFile, targetFile)) {  // fall back to copying
        FileOps.copyFile(sourceFile, targetFile);
      }
    }
    db.addTrashedMedia(media, targetFile.getAbsolutePath());
  }

  /**
   * The pair's contents come from MediaSummaryAction; this method only adds io for the work and
   * main-thread delivery.
   */
  public static Observable<Pair<MediaStats, List<LocalMedia>>> loadPairedMedia(MediaRepository db) {
    return Observable
        .create(new MediaSummaryAction(db))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static Observable<MediaStats> loadStatistics(MediaRepository db, SessionState sState) {
    return Observable.create(new LoadDetailAction(db, sState))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Sums file size and counts photos and videos over local items that have a non-empty md5 and
   * syncState 2. When keepLatestWeek is set, items generated within the last week are skipped.
   */
  @NonNull
  public static MediaStats computeStatistics(MediaRepository db, SessionState sessionState) {
    long photoCount = 0;
    long videoCount = 0;
    long totalSize = 0;

    boolean keepLatestWeek = sessionState.isKeepLatestWeek();
    // 604800000 is 7 × 24 × 3600 × 1000 ms, so generatedAt must be in epoch milliseconds for the
    // comparison to hold.
    long deadline = System.currentTimeMillis() - 604800000L; // one week ago
    List<LocalMedia> localMedias = db.getLocalMedia();
    for (LocalMedia localMedia : localMedias) {
      if (TextUtils.isEmpty(localMedia.md5)) {
        continue;
      }
      if (localMedia.syncState != 2) {
        continue;
      }
      // An item generated exactly at the deadline counts as recent and is skipped. Example: with
      // now = 1,000,000,000 ms the deadline is 395,200,000, so an item stamped 395,200,000 is left
      // out and one stamped 395,199,999 is counted.
      if (keepLatestWeek && (localMedia.generatedAt >= deadline)) {
        continue;
      }
      totalSize += localMedia.fileSize;
      // Only the exact format string video counts as a video; any other value, null included, is
      // counted as a photo.
      if ("video".equals(localMedia.format)) {
        videoCount++;
      } else {
        photoCount++;
      }
    }
    return new MediaStats(totalSize, photoCount, videoCount);
  }

}
