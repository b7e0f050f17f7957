/*
 * Reads photos and videos from the Android MediaStore external collections and turns each row into
 * a LocalMedia, keeping only files whose parent directory is non-empty and not flagged by
 * StoragePathUtils.isHiddenOrInAppDir. Image and video queries run as separate passes whose
 * results are combined: listAfterId concatenates the two lists, getBucketCounts and
 * getTotalCountAndSize add their tallies, getLatestMediaId takes the larger id, and
 * getLatestPerBucket keeps the newer entry per directory. readImage and readVideo read columns by
 * position, so each must match the projection its query uses. Most public methods are synchronized
 * on the reader, and getMediaByUri may re-enter itself through readDownload on the same thread.
 */
package lorriren.model.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import lorriren.model.data.LocalMedia;
import lorriren.model.util.MimeTypes;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import solid.e.CloseUtils;
import solid.e.Logger;
import solid.e.StoragePathUtils;

public final class MediaStoreReader {
  private static final String TAG = MediaStoreReader.class.toString();

  private final Context context;

  public MediaStoreReader(Context context) {
    // Keeps the application-wide context rather than the one passed in, so the reader does not
    // hold on to the caller's context.
    this.context = context.getApplicationContext();
  }

  /**
   * readImage reads columns 0 to 7 by index, so any cursor it reads must put these columns in this
   * exact order.
   */
  private final static String[] IMAGE_PROJECTION = {
      MediaStore.Images.ImageColumns._ID,              // 0
      MediaStore.Images.ImageColumns.DATA,             // 1
      MediaStore.Images.ImageColumns.DATE_ADDED,       // 2
      MediaStore.Images.ImageColumns.DATE_TAKEN,       // 3
      MediaStore.Images.ImageColumns.MIME_TYPE,        // 4
      MediaStore.Images.ImageColumns.LATITUDE,         // 5
      MediaStore.Images.ImageColumns.LONGITUDE,        // 6
      MediaStore.Images.ImageColumns.SIZE,             // 7
  };

  private final static String[] IMAGE_SIZE_PROJECTION = {
      MediaStore.Images.ImageColumns.SIZE,             // 0
  };

  private final static String[] VIDEO_SIZE_PROJECTION = {
      MediaStore.Video.VideoColumns.SIZE,              // 0
  };

  /**
   * Same first eight columns as IMAGE_PROJECTION; readVideo also reads DURATION at index 8.
   */
  private final static String[] VIDEO_PROJECTION = {
      MediaStore.Video.VideoColumns._ID,              // 0
      MediaStore.Video.VideoColumns.DATA,             // 1
      MediaStore.Video.VideoColumns.DATE_ADDED,       // 2
      MediaStore.Video.VideoColumns.DATE_TAKEN,       // 3
      MediaStore.Video.VideoColumns.MIME_TYPE,        // 4
      MediaStore.Video.VideoColumns.LATITUDE,         // 5
      MediaStore.Video.VideoColumns.LONGITUDE,        // 6
      MediaStore.Video.VideoColumns.SIZE,             // 7
      MediaStore.Video.VideoColumns.DURATION,         // 8
  };

  private final static String[] ORIENTATION_PROJECTION = {
      MediaStore.Images.ImageColumns.ORIENTATION       // 0
  };

  private final static String[] ID_PROJECTION = {
      BaseColumns._ID,                                 // 0
  };

  /**
   * Extends IMAGE_PROJECTION with bucket columns; index 9 is the column getLatestPerBucket groups
   * by, and readImage still reads only indexes 0 to 7.
   */
  private final static String[] IMAGE_BUCKET_PROJECTION = {
      MediaStore.Images.ImageColumns._ID,              // 0
      MediaStore.Images.ImageColumns.DATA,             // 1
      MediaStore.Images.ImageColumns.DATE_ADDED,       // 2
      MediaStore.Images.ImageColumns.DATE_TAKEN,       // 3
      MediaStore.Images.ImageColumns.MIME_TYPE,        // 4
      MediaStore.Images.ImageColumns.LATITUDE,         // 5
      MediaStore.Images.ImageColumns.LONGITUDE,        // 6
      MediaStore.Images.ImageColumns.SIZE,             // 7
      MediaStore.Images.ImageColumns.BUCKET_ID,        // 8
      MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, // 9
  };

  private final static String[] VIDEO_BUCKET_PROJECTION = {
      MediaStore.Images.ImageColumns._ID,              // 0
      MediaStore.Images.ImageColumns.DATA,             // 1
      MediaStore.Images.ImageColumns.DATE_ADDED,       // 2
      MediaStore.Images.ImageColumns.DATE_TAKEN,       // 3
      MediaStore.Images.ImageColumns.MIME_TYPE,        // 4
      MediaStore.Images.ImageColumns.LATITUDE,         // 5
      MediaStore.Images.ImageColumns.LONGITUDE,        // 6
      MediaStore.Images.ImageColumns.SIZE,             // 7
      MediaStore.Images.ImageColumns.BUCKET_ID,        // 8
      MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, // 9
      MediaStore.Video.VideoColumns.DURATION,         // 10
  };

  /**
   * Any type other than "video" deletes from the image collection; the row is matched by its _id
   * bound as a string argument.
   */
  public synchronized void deleteMedia(long id, String type) {
    ContentResolver resolver = context.getContentResolver();
    if ("video".equals(type)) {
      resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
          MediaStore.Images.Media._ID + " = ?", new String[] { String.valueOf(id) });
    } else {
      resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          MediaStore.Images.Media._ID + " = ?", new String[] { String.valueOf(id) });
    }
  }

  public List<LocalMedia> listAll() {
    return listAfterId(0);
  }

  /**
   * Filters the full list by exact string equality between directory and each file's parent path,
   * so a trailing separator or a different spelling of the same path matches nothing.
   */
  public List<LocalMedia> listInDirectory(String directory) {
    List<LocalMedia> localMedia = listAfterId(0);
    for (int i = 0; i < localMedia.size(); i++) {
      LocalMedia e = localMedia.get(i);
      if (!directory.equals(StoragePathUtils.getParentPath(e.path))) {
        // Removing shifts the next element into slot i, so the index is stepped back to examine
        // that slot again; without it every element following a removed one would be skipped.
        localMedia.remove(e);
        i--;
      }
    }
    return localMedia;
  }

  /**
   * Tallies files per parent directory across images and videos; a directory holding 3 photos and
   * 2 videos maps to 5.
   */
  public synchronized Map<String/*dir*/, Integer/*count*/> getBucketCounts() {
    String[] imageProjection = new String[] { MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA };
    String[] videoProjection = new String[] { MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA };
    ContentResolver resolver = context.getContentResolver();
    Map<String, Integer> retVal = new HashMap<>();
    Cursor cursor =
        resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, "", null, "");
    if (cursor != null) {
      try {
        while (cursor.moveToNext()) {
          // Computed before the validity check, but only used once hasValidPath accepts the same
          // column 1 path.
          String parentDir = StoragePathUtils.getParentPath(cursor.getString(1));
          if (hasValidPath(cursor, 1)) {
            Integer count = retVal.get(parentDir);
            if (count == null) {
              retVal.put(parentDir, 1);
            } else {
              retVal.put(parentDir, count + 1);
            }
          }
        }
      } finally {
        CloseUtils.closeQuietly(cursor);
      }
    }
    cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, "", null,
        "");
    if (cursor != null) {
      try {
        while (cursor.moveToNext()) {
          String parentDir = StoragePathUtils.getParentPath(cursor.getString(1));
          if (hasValidPath(cursor, 1)) {
            Integer count = retVal.get(parentDir);
            if (count == null) {
              retVal.put(parentDir, 1);
            } else {
              retVal.put(parentDir, count + 1);
            }
          }
        }
      } finally {
        CloseUtils.closeQuietly(cursor);
      }
    }
    return retVal;
  }

  /**
   * Builds one entry per parent directory holding its newest item: images are read first and
   * simply stored, then a video replaces the stored entry only when its generatedAt is strictly
   * greater.
   */
  public synchronized Map<String/*dir*/, LocalMedia> getLatestPerBucket() {
    Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    Map<String/*dir*/, LocalMedia> retVal = new HashMap<>();
    Cursor cursor = null;
    try {
      // the selection closes the WHERE clause to group rows by projection column 9
      cursor = context.getContentResolver()
          .query(imageUri, IMAGE_BUCKET_PROJECTION, "1) GROUP BY (9",
              null,
              "MAX(" + MediaStore.Images.ImageColumns.DATE_TAKEN + ") DESC");

      if (cursor != null) {
        while (cursor.moveToNext()) {
          int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
          LocalMedia e = readImage(cursor);
          if (e != null && isValidPath(e.path)) {
            // The directory key comes from java.io.File.getParent on the raw DATA path, not from
            // the bucket name.
            String parentDir = cursor.getString(dataIndex);
            parentDir = new File(parentDir).getParent();
            retVal.put(parentDir, e);
          }
        }
      }
    } catch (Exception ex) {
      if (Logger.isEnabled()) {
        Logger.log(TAG, "query bucket exception : " + ex.toString());
      }
    } finally {
      CloseUtils.closeQuietly(cursor);
    }

    try {
      cursor = context.getContentResolver()
          .query(videoUri, VIDEO_BUCKET_PROJECTION, "1) GROUP BY (9",
              null,
              "MAX(" + MediaStore.Images.ImageColumns.DATE_TAKEN + ") DESC");

      if (cursor != null) {
        while (cursor.moveToNext()) {
          int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
          // The video cursor is read through readImage, so only the first eight columns are used
          // and no duration is set.
          LocalMedia e = readImage(cursor);
          if (e != null && isValidPath(e.path)) {
            String parentDir = cursor.getString(dataIndex);
            parentDir = new File(parentDir).getParent();
            LocalMedia l = retVal.get(parentDir);
            // On a tie the image already stored for the directory is kept.
            if (l == null || l.generatedAt < e.generatedAt) {
              retVal.put(parentDir, e);
            }
          }
        }
      }
    } catch (Exception ex) {
      if (Logger.isEnabled()) {
        Logger.log(TAG, "query bucket exception : " + ex.toString());
      }
    } finally {
      CloseUtils.closeQuietly(cursor);
    }
    return retVal;
  }

  /**
   * Images come first, then videos; each part is sorted by DATE_ADDED descending but the two are
   * concatenated, not merged. Passing 0 keeps every row whose _id is above 0, which is how listAll
   * and the directory filters use it.
   */
  public synchronized List<LocalMedia> listAfterId(long databaseId) {
    ContentResolver cr = context.getContentResolver();
    List<LocalMedia> retVal = queryImages(cr, databaseId);
    retVal.addAll(queryVideos(cr, databaseId));
    return retVal;
  }

  /**
   * Each helper returns the _id of the row with the newest DATE_ADDED, not the highest _id; when
   * both collections are empty or unreadable the result is 0.
   */
  public synchronized long getLatestMediaId() {
    ContentResolver cr = context.getContentResolver();
    return Math.max(queryLatestImageId(cr), queryLatestVideoId(cr));
  }

  /**
   * Same removal loop as listInDirectory, but keeps a file when its parent path is any member of
   * the set.
   */
  public synchronized List<LocalMedia> listInDirectories(Set<String> dir) {
    List<LocalMedia> localMedia = listAfterId(0);
    for (int i = 0; i < localMedia.size(); i++) {
      LocalMedia e = localMedia.get(i);
      if (!dir.contains(StoragePathUtils.getParentPath(e.path))) {
        localMedia.remove(e);
        i--;
      }
    }
    return localMedia;
  }

  /**
   * Returns 0 when no image has that id or when the query throws.
   */
  public synchronized int getOrientation(long fileId) {
    Cursor cursor = null;
    try {
      Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      cursor = context.getContentResolver().query(baseUri, ORIENTATION_PROJECTION,
          MediaStore.Images.Media._ID + " = ?", new String[] {
              String.valueOf(fileId)
          }, null);
      if (cursor != null && cursor.moveToFirst()) {
        return cursor.getInt(0);
      }
    } catch (Throwable ex) {
      ex.printStackTrace();
    } finally {
      CloseUtils.closeQuietly(cursor);
    }
    return 0;
  }

  /**
   * For the "media" authority the image columns are requested and parsed; any other authority is
   * queried for all columns, only "downloads" is then handled, and everything else yields null.
   */
  @Nullable public synchronized LocalMedia getMediaByUri(Uri uri) {
    if (uri == null) {
      return null;
    }
    Cursor cursor = null;
    try {
      String authority = uri.getAuthority();
      String[] projection = null;
      if ("media".equals(authority)) {
        projection = IMAGE_PROJECTION;
      }
      ContentResolver resolver = context.getContentResolver();
      cursor = resolver.query(uri, projection, null, null, null);
      if (cursor != null && cursor.moveToNext()) {
        if ("media".equals(authority)) {
          return readImage(cursor);
        } else if ("downloads".equals(authority)) {
          // readDownload calls back into this synchronized method; Java monitors are reentrant, so
          // the nested call on the same thread does not block.
          return readDownload(cursor);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      CloseUtils.closeQuietly(cursor);
    }
    return null;
  }

  /**
   * Returns the number of image plus video rows and their summed size in whole megabytes.
   */
  @Nullable public Pair<Integer, Long> getTotalCountAndSize() {
    ContentResolver cr = context.getContentResolver();
    long size = 0L;
    Cursor cursor =
        cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_SIZE_PROJECTION, null, null,
            null);
    int count = 0;
    if (cursor != null) {
      try {
        count += cursor.getCount();
        while (cursor.moveToNext()) {
          long i = cursor.getLong(0);
          // Each file is truncated to whole megabytes before adding, so a 1.5 MB file adds 1 and a
          // 900 KB file adds 0.
          size += i / (1024 * 1024);
        }
      } finally {
        CloseUtils.closeQuietly(cursor);
        cursor = null;
      }
    }

    cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_SIZE_PROJECTION, null
        , null, null);
    if (cursor != null) {
      try {
        count += cursor.getCount();
        while (cursor.moveToNext()) {
          long i = cursor.getLong(0);
          size += i / (1024 * 1024);
        }
      } finally {
        CloseUtils.closeQuietly(cursor);
      }
    }
    return new Pair<>(count, size);
  }

  /**
   * Reads the path at the given column and validates it; used before a row is parsed so rows
   * without a usable path are skipped cheaply.
   */
  private boolean hasValidPath(Cursor cursor, int index) {
    String parentDir = cursor.getString(index);
    return isValidPath(parentDir);
  }

  /**
   * The argument is a file path; it is reduced to its parent directory first, and a null or
   * root-level path whose parent comes back empty is rejected.
   */
  private boolean isValidPath(String parentDir) {
    parentDir = StoragePathUtils.getParentPath(parentDir);
    return !TextUtils.isEmpty(parentDir) && !StoragePathUtils.isHiddenOrInAppDir(parentDir);
  }

  /**
   * Selection "_id > ?" returns only rows newer in id than databaseId; rows rejected by
   * hasValidPath or readImage are dropped.
   */
  private List<LocalMedia> queryImages(ContentResolver cr, long databaseId) {
    List<LocalMedia> retVal = new ArrayList<>();
    Cursor cursor =
        cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, "_id > ?",
            new String[] { String.valueOf(databaseId) },
            MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
    if (cursor != null) {
      try {
        while (cursor.moveToNext()) {
          if (hasValidPath(cursor, 1)) {
            LocalMedia localMedia = readImage(cursor);
            if (localMedia != null) {
              retVal.add(localMedia);
            }
          }
        }
      } finally {
        CloseUtils.closeQuietly(cursor);
      }
    }
    return retVal;
  }

  private long queryLatestImageId(ContentResolver cr) {
    Cursor cursor = null;
    try {
      cursor =
          cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ID_PROJECTION, null, null,
              MediaStore.Images.ImageColumns.DATE_ADDED + " DESC LIMIT 1");

      if (cursor != null && cursor.moveToFirst()) {
        return cursor.getLong(0);
      }
    } finally {
      CloseUtils.closeQuietly(cursor);
    }
    return 0L;
  }

  /**
   * Mirrors queryImages for the video collection, using VIDEO_PROJECTION so readVideo can read
   * duration at index 8.
   */
  private List<LocalMedia> queryVideos(ContentResolver cr, long databaseId) {
    List<LocalMedia> retVal = new ArrayList<>();
    Cursor cursor =
        cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, "_id > ?",
            new String[] { String.valueOf(databaseId) },
            MediaStore.Video.Media.DATE_ADDED + " DESC");
    if (cursor != null) {
      try {
        while (cursor.moveToNext()) {
          if (hasValidPath(cursor, 1)) {
            LocalMedia localMedia = readVideo(cursor);
            if (localMedia != null) {
              retVal.add(localMedia);
            }
          }
        }
      } finally {
        CloseUtils.closeQuietly(cursor);
      }
    }
    return retVal;
  }

  private long queryLatestVideoId(ContentResolver cr) {
    Cursor cursor = null;
    try {
      cursor =
          cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ID_PROJECTION, null, null,
              MediaStore.Video.Media.DATE_ADDED + " DESC LIMIT 1");

      if (cursor != null && cursor.moveToFirst()) {
        return cursor.getLong(0);
      }
    } finally {
      CloseUtils.closeQuietly(cursor);
    }
    return 0L;
  }

  @Nullable private LocalMedia readImage(Cursor cursor) {
    long id = cursor.getLong(0);
    String data = cursor.getString(1);
    // MediaStore stores DATE_ADDED in seconds; multiplying by 1000 brings it to milliseconds, e.g.
    // 1000 s becomes 1,000,000 ms.
    long dateAdded = cursor.getLong(2) * 1000L;
    long dateTaken = cursor.getLong(3);
    String mimeType = cursor.getString(4);
    double latitude = cursor.getDouble(5);
    double longitude = cursor.getDouble(6);
    long size = cursor.getLong(7);

    if (data != null) {
      // check file size
      long ds = new File(data).length();
      if (ds > 0L) {
        size = ds;
      }
    }

    String category = MimeTypes.resolveCategory(mimeType, data);
    // Rows whose MIME type and path resolve to no category are dropped by returning null.
    if (TextUtils.isEmpty(category)) return null;

    // The third argument uses the DATE_TAKEN value when positive and otherwise falls back to
    // DATE_ADDED in milliseconds.
    return new LocalMedia(id, data, dateTaken > 0L ? dateTaken : dateAdded, dateAdded, category, size,
        dateTaken, latitude, longitude, 0L);
  }

  @Nullable private LocalMedia readDownload(Cursor cursor) {
    // Reads column 18 of the all-columns cursor as a content URI string and resolves that URI
    // through getMediaByUri; an empty value yields null.
    String uriStr = cursor.getString(18);
    if (TextUtils.isEmpty(uriStr)) {
      return null;
    }
    return getMediaByUri(Uri.parse(uriStr));
  }

  /**
   * Same steps as readImage plus DURATION from index 8, which is passed as the last constructor
   * argument instead of 0.
   */
  @Nullable private LocalMedia readVideo(Cursor cursor) {
    long id = cursor.getLong(0);
    String data = cursor.getString(1);
    long dateAdded = cursor.getLong(2) * 1000L;
    long dateTaken = cursor.getLong(3);
    String mimeType = cursor.getString(4);
    double latitude = cursor.getDouble(5);
    double longitude = cursor.getDouble(6);
    long size = cursor.getLong(7);
    long duration = cursor.getLong(8);

    if (data != null) {
      // check file size
      long ds = new File(data).length();
      if (ds > 0L) {
        size = ds;
      }
    }

    String category = MimeTypes.resolveCategory(mimeType, data);
    if (TextUtils.isEmpty(category)) return null;

    return new LocalMedia(id, data, dateTaken > 0L ? dateTaken : dateAdded, dateAdded, category, size,
        dateTaken, latitude, longitude, duration);
  }
}
