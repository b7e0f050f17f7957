package lorriren.testing;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.LabelStore;
import lorriren.model.data.MediaFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's MediaStore under Robolectric: a provider for the "media" authority that keeps the
 * images and video tables in SQLite, so the app's queries (selections, GROUP BY, ORDER BY) run as
 * on a device. add() writes a small image file on the external storage and inserts its row through
 * the ContentResolver.
 */
public final class DeviceMedia extends ContentProvider {
    private SQLiteDatabase db;
    private long lastId;

    public static void install() {
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /** The path of a folder of the device's storage, as the app keys its folders. */
    public static String folder(String dir) {
        return new File(Environment.getExternalStorageDirectory(), dir).getAbsolutePath();
    }

    /** Writes dir/name (a PNG of the given colour) and inserts its images row; returns its content URI. */
    public static Uri add(String dir, String name, long takenAt, int color) throws IOException {
        File folder = new File(folder(dir));
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, takenAt / 1000L);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, takenAt);
        values.put(MediaStore.Images.ImageColumns.SIZE, file.length());
        values.put(MediaStore.Images.ImageColumns.WIDTH, 8);
        values.put(MediaStore.Images.ImageColumns.HEIGHT, 6);
        values.put(MediaStore.Images.ImageColumns.BUCKET_ID, folder.getAbsolutePath().hashCode());
        values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, folder.getName());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The first sync of the library as InitActivity runs it, with every device folder chosen for
     * the library: the device's media go into lib_dao.
     */
    public static void importIntoLibrary() {
        LabelStore dirs = (LabelStore) App.getInstance().getBean("dir_dao");
        List<MediaFolder> folders = dirs.getLabelsWithCounts();
        for (MediaFolder folder : folders) {
            folder.count = 1;
        }
        dirs.saveLabels(folders);
        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toBlocking().lastOrDefault(0);
    }

    /** The paths of the device's images rows, in path order. */
    public static List<String> paths() {
        List<String> paths = new ArrayList<>();
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, "_data")) {
            while (rows.moveToNext()) {
                paths.add(rows.getString(0));
            }
        }
        return paths;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        String columns = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, date_added INTEGER, date_modified INTEGER, datetaken INTEGER,"
                + " latitude REAL, longitude REAL, _size INTEGER, width INTEGER, height INTEGER,"
                + " orientation INTEGER DEFAULT 0, duration INTEGER, bucket_id INTEGER, bucket_display_name TEXT)";
        db.execSQL("CREATE TABLE images " + columns);
        db.execSQL("CREATE TABLE video " + columns);
        return true;
    }

    /** content://media/external/images/media[/id] names the images table, .../video/media the video table. */
    private static String table(Uri uri) {
        return "video".equals(uri.getPathSegments().get(1)) ? "video" : "images";
    }

    private static String where(Uri uri, String selection) {
        // MediaProvider puts the caller's selection in parentheses
        String given = selection == null || selection.isEmpty() ? null : "(" + selection + ")";
        if (uri.getPathSegments().size() < 4) {
            return given;
        }
        String byId = "_id = " + Long.parseLong(uri.getLastPathSegment());
        return given == null ? byId : byId + " AND " + given;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null,
                sortOrder == null || sortOrder.isEmpty() ? null : sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // one _id sequence over images and video, as MediaStore's files table has
        ContentValues row = new ContentValues(values);
        row.put("_id", ++lastId);
        long id = db.insert(table(uri), null, row);
        Uri item = Uri.withAppendedPath(uri, String.valueOf(id));
        getContext().getContentResolver().notifyChange(item, null);
        return item;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete(table(uri), where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return uri.getPathSegments().size() < 4 ? null : table(uri).equals("video") ? "video/*" : "image/png";
    }
}
