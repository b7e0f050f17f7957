package solid.e;

import android.os.Build;
import android.os.Environment;
import android.system.Os;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Locale;

public final class FileOps {
    private static final String TAG = "FileOps";
    private static final int BUFFER_SIZE = 8192;

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static boolean hasExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * True when the directory exists afterwards, whether or not it had to be created.
     */
    public static boolean mkdirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Like mkdirs, but fails when a plain file already holds the path.
     */
    public static boolean ensureDir(String path) {
        File dir = new File(path);
        if (dir.exists()) {
            return dir.isDirectory();
        }
        return dir.mkdirs();
    }

    /**
     * The mime type from the file extension, or null when the extension is unknown.
     */
    public static String getMimeType(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return null;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.US);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * For example, 1536 gives "1.50K" and 3 * 1024 * 1024 gives "3.00M".
     */
    public static String formatSize(long bytes) {
        if (bytes >= 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fG", bytes / 1024d / 1024d / 1024d);
        } else if (bytes >= 1024L * 1024) {
            return String.format(Locale.getDefault(), "%.2fM", bytes / 1024d / 1024d);
        } else if (bytes >= 1024L) {
            return String.format(Locale.getDefault(), "%.2fK", bytes / 1024d);
        } else {
            return String.format(Locale.getDefault(), "%dB", bytes);
        }
    }

    /**
     * Reads the whole stream as UTF-8 and closes it. A read failure gives "".
     */
    public static String readString(InputStream in) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            char[] buffer = new char[BUFFER_SIZE];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, n);
            }
        } catch (IOException e) {
            Logger.e(TAG, "read string fail: " + e.toString());
            return "";
        } finally {
            CloseUtils.closeQuietly(reader != null ? reader : in);
        }
        return sb.toString();
    }

    /**
     * Replaces the file's content with the string in UTF-8.
     */
    public static boolean writeString(String content, File file) {
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            writer.write(content);
            writer.close();
            return true;
        } catch (IOException e) {
            Logger.e(TAG, "write string fail: " + e.toString());
            return false;
        } finally {
            CloseUtils.closeQuietly(writer);
        }
    }

    /**
     * Copies everything from in to out and closes both.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            CloseUtils.closeQuietly(in);
            CloseUtils.closeQuietly(out);
        }
    }

    /**
     * Same as copy, but a failure gives false instead of an exception.
     */
    public static boolean copyStream(InputStream in, OutputStream out) {
        try {
            copy(in, out);
            return true;
        } catch (IOException e) {
            Logger.e(TAG, "copy stream fail: " + e.toString());
            return false;
        }
    }

    public static boolean copy(File src, File dst) {
        return copyFile(src, dst);
    }

    /**
     * Overwrites dst. A partly written dst is deleted when the copy fails.
     */
    public static boolean copyFile(File src, File dst) {
        if (src == null || dst == null || !src.isFile()) {
            return false;
        }
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            InputStream in = new FileInputStream(src);
            OutputStream out;
            try {
                out = new FileOutputStream(dst);
            } catch (IOException e) {
                CloseUtils.closeQuietly(in);
                throw e;
            }
            copy(in, out);
            return true;
        } catch (IOException e) {
            Logger.e(TAG, "copy file fail: " + e.toString());
            dst.delete();
            return false;
        }
    }

    /**
     * Makes dst a hard link to src. Fails when dst exists, the two are on different volumes, or
     * the system is older than API 21.
     */
    public static boolean linkFile(File src, File dst) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        try {
            Os.link(src.getAbsolutePath(), dst.getAbsolutePath());
            return true;
        } catch (Exception e) {
            Logger.d(TAG, "link file fail: " + e.toString());
            return false;
        }
    }
}
