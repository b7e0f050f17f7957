/*
 * Static helpers for URLs, cache paths, APK checking and install, size formatting, storage space,
 * file extensions, vendor ROM detection and numeric strings. isValidApk checks a file against an
 * expected size, a minimum version and the running app's signatures, and installApk opens a file
 * in the system installer. The other helpers are independent of each other.
 */
package lorriren.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import lorriren.App;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

public class FileUtils {
    @Nullable
    public static String decodeUrl(@Nullable String url) {
        if (url == null) {
            return null;
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return url;
    }

    @Nullable
    public static String getFileName(@Nullable String url) {
        if (url == null) {
            return null;
        } else {
            int pos = url.lastIndexOf("/");
            if (pos >= 0) {
                url = url.substring(pos + 1);
            }
            return url;
        }
    }

    @Nullable
    public static String getCacheDirPath() {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = App.getInstance().getExternalCacheDir();
        } else {
            dir = App.getInstance().getCacheDir();
        }
        return dir == null ? null : dir.getAbsolutePath();
    }

    /**
     * A file passes only if its length equals fileSize exactly, the archive parses, its
     * versionCode is at least 1120, and its signatures match those of the installed app.
     */
    public static boolean isValidApk(@NonNull File file, long fileSize) {
        if (file.length() != fileSize) {
            return false;
        }
        PackageManager packageManager = App.getInstance().getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
        if (packageInfo != null) {
            return packageInfo.versionCode >= 1120 && hasInstalledSignatures(packageManager, packageInfo);
        }
        return false;
    }

    private static boolean hasInstalledSignatures(PackageManager packageManager, PackageInfo archiveInfo) {
        if (archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(
                    App.getInstance().getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Compared as sets, so signature order does not matter and both sides must hold the
            // same distinct signatures.
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Starting an activity from a non-activity context requires the new-task flag.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The thresholds use strict greater-than: 500 gives "500B", 1536 gives "1.50K", and exactly
     * 1048576 gives "1024.00K" rather than "1.00M".
     */
    public static String formatSize(long bytes) {
        if (bytes > 1024d * 1024) {
            return String.format(Locale.getDefault(), "%1.2fM", bytes / 1024d / 1024d);
        } else if (bytes > 1024d) {
            return String.format(Locale.getDefault(), "%1.2fK", bytes / 1024d);
        } else {
            return String.format(Locale.getDefault(), "%dB", bytes);
        }
    }

    @NonNull
    public static Pair<Long, Long> getStorageSpace() {
        File path = Environment.getExternalStorageDirectory();
        android.os.StatFs stat = new StatFs(path.getAbsolutePath());
        long blockSize;
        long totalBlocks;
        long availableBlocks;
        // API 18 added the long-returning StatFs getters; older devices use the int versions.
        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            //noinspection deprecation
            totalBlocks = stat.getBlockCount();
            //noinspection deprecation
            availableBlocks = stat.getAvailableBlocks();
        }

        return new Pair<>(blockSize * availableBlocks, blockSize * totalBlocks);
    }

    /**
     * Uses the extension MimeTypeMap finds in the URL, e.g. "x/a.jpg" gives "jpg"; otherwise a
     * fallback of "video" becomes "mp4", and any other fallback is returned as given.
     */
    public static String resolveExtension(String url, String fallback) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (!TextUtils.isEmpty(extension)) {
            fallback = extension;
        } else if ("video".equals(fallback)) {
            fallback = "mp4";
        }
        return fallback;
    }

    /**
     * Detects the vendor ROM by whether its build class can be loaded.
     */
    public static boolean isMiui() {
        try {
            final Class<?> miuiBuildClass = Class.forName("miui.os.Build");
            if (miuiBuildClass != null) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static boolean isFlyme() {
        try {
            return Build.DISPLAY.contains("Flyme") || Build.USER.equals("flyme");
        } catch (final Exception e) {
            return false;
        }
    }

    public static boolean isHuawei() {
        try {
            return Build.DISPLAY.contains("Huawei") || Build.ID.contains("Huawei");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Accepts any string Long.parseLong reads in base 10, including a leading sign; null, empty,
     * decimal or out-of-range input gives false.
     */
    public static boolean isNumeric(String maybeNumeric) {
        try {
            long result = Long.parseLong(maybeNumeric, 10);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
