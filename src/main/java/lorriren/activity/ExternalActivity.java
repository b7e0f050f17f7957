/*
 * Runs a screenless flow that produces a square avatar image. It opens the gallery or the camera,
 * as chosen by the "type" extra. It then sends the chosen image to the system crop activity, which
 * writes a JPEG into a fixed cache file. Each step starts with startActivityForResult, and
 * onActivityResult routes each result by request code to the next step; any cancel or failure
 * finishes the activity. The camera output, the crop output and the final success check all share
 * that one avatar file, which goes to ExternalPicker.onFilePicked after a successful crop.
 */
package lorriren.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

import lorriren.util.BaseActivity;
import lorriren.util.ExternalPicker;
import solid.e.CloseUtils;
import solid.e.ImageUtils;

public final class ExternalActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell the gallery, camera and crop steps apart,
     * so they must stay distinct.
     */
    private final static int IMAGE_PICKED_WITH_DATA = 1001;
    private final static int IMAGE_TAKEN = 1002;
    private final static int IMAGE_CROPPED_WITH_DATA = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The camera and crop steps both write into this directory, so it is created before either
        // of them can start.
        File file = getAvatarDir();
        if (!file.exists()) {
            file.mkdirs();
        }

        // On recreation, the result of a picker or crop that was already started still arrives
        // through onActivityResult, so launching again here would start a second flow.
        if (savedInstanceState != null) {
            return;
        }

        String type = getIntent().getStringExtra("type");
        // Any type other than the two known ones ends the activity at once, and so does a picker
        // that could not start.
        switch (type) {
            case "open_gallery":
                if (!openGallery()) {
                    finish();
                }
                break;
            case "open_camera":
                if (!openCamera()) {
                    finish();
                }
                break;
            default:
                finish();
                break;
        }
    }

    private boolean openGallery() {
        boolean result = false;
        // Both launchers require mounted external storage, because the avatar file lives in the
        // external cache dir. Otherwise they return false and onCreate finishes.
        String status = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            try {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // If no app can handle the request, the exception is swallowed and false is
                // returned.
                startActivityForResult(intent, IMAGE_PICKED_WITH_DATA);
                result = true;
            } catch (Exception ex) {
                // ignore
            }
        }
        return result;
    }

    private boolean openCamera() {
        boolean result = false;
        String status = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full photo straight to the avatar file; the data intent it
                // returns is not used later.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getAvatarFile()));
                startActivityForResult(intent, IMAGE_TAKEN);
                result = true;
            } catch (Throwable er) {
                // ignore
            }
        }
        return result;
    }

    /**
     * Starts the system crop action on the given image with a 1:1 aspect and the avatar file as
     * output. It returns false on null input or on any exception, such as a non-numeric id in a
     * content URI, and the caller then finishes.
     */
    private boolean cropImage(Uri uri) {
        if (uri == null) {
            return false;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        try {
            // Any old avatar file is removed first, so that hasCapturedAvatar only sees a file the
            // crop step itself wrote.
            File file = getAvatarFile();
            if (file.exists()) {
                file.delete();
            }

            final int AVATAR_SIZE = 400;
            int imageSize;
            // The output size is the image's shorter side capped at 400. For example, a 1200x800
            // file gives min(400, 800) = 400, while a 300x500 file gives 300.
            if ("file".equals(uri.getScheme())) {
                BitmapFactory.Options size = ImageUtils.decodeBounds(uri.getPath());
                // If the image bounds cannot be read, the full 400 is assumed.
                if (size == null) {
                    imageSize = AVATAR_SIZE;
                } else {
                    imageSize = Math.min(AVATAR_SIZE, Math.min(size.outHeight, size.outWidth));
                }
            } else {
                // For other schemes the last path segment is taken as a media id. On KitKat and
                // later a segment such as "image:42" is cut to the part after the colon, "42", and
                // the URI is rebuilt against the external images table.
                String nutleId = uri.getLastPathSegment();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !TextUtils.isEmpty(nutleId) && nutleId.contains(":")) {
                    nutleId = nutleId.split(":")[1];
                }
                uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(nutleId));
                // getImageSize gives the shorter side from the media store, or 400 when it is
                // unknown.
                imageSize = getImageSize(uri);
                imageSize = Math.min(imageSize, AVATAR_SIZE);
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // Only images at least 400 on the shorter side get a fixed 400x400 output with scaling
            // on. Smaller ones get scale false and no output size.
            if (imageSize >= AVATAR_SIZE) {
                intent.putExtra("scale", true);
                intent.putExtra("outputX", imageSize);
                intent.putExtra("outputY", imageSize);
            } else {
                intent.putExtra("scale", false);
            }
            // The crop result is read from the avatar file rather than from returned data, so
            // return-data is off and the output goes to that file as JPEG.
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, IMAGE_CROPPED_WITH_DATA);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Turns a gallery result into a URI for cropping. It gives null when the pick is cancelled,
     * when there is no data, or when the image cannot be traced to an existing file on disk. The
     * do/while(false) block runs once and lets each check leave early with break.
     */
    private Uri getPickedImageUri(int resultCode, Intent data) {
        Uri result = null;

        do {
            if (resultCode == RESULT_CANCELED) break;
            if (data == null) break;

            result = data.getData();

            String pickedImageFilePath = getFilePathFromUri(result);
            if (TextUtils.isEmpty(pickedImageFilePath)) {
                result = null;
                break;
            }

            File pickedImageFile = new File(pickedImageFilePath);
            if (!pickedImageFile.exists()) {
                result = null;
                break;
            }

            // For a file URI, getMediaUriFromPath returns a file URI for the same path, since the
            // file was just seen to exist.
            if ("file".equals(result.getScheme())) {
                result = getMediaUriFromPath(pickedImageFilePath);
            }
        } while (false);

        return result;
    }

    /**
     * Inserts the photo the camera wrote to the avatar file into the media store as a new image
     * and returns its content URI. It gives null on cancel, on an empty result or on any error.
     * cropImage then works from that entry, which lets it delete the avatar file before cropping.
     */
    private Uri getCapturedImageUri(int resultCode, Intent data) {
        Uri result = null;

        do {
            if (resultCode == RESULT_CANCELED) break;

            try {
                ContentResolver registry = getContentResolver();
                File takenImageFile = getAvatarFile();
                String uriString = MediaStore.Images.Media.insertImage(registry,
                        takenImageFile.getAbsolutePath(),
                        takenImageFile.getName(),
                        "");
                if (!TextUtils.isEmpty(uriString)) {
                    result = Uri.parse(uriString);
                }
            } catch (Throwable er) {
                result = null;
            }
        } while (false);

        return result;
    }

    /**
     * A crop counts as done when it was not cancelled and the avatar file exists. This relies on
     * cropImage deleting the file before the crop starts.
     */
    private boolean hasCapturedAvatar(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            return false;
        } else {
            return getAvatarFile().exists();
        }
    }

    private File getAvatarDir() {
        return new File(getExternalCacheDir(), "upload_avatar");
    }

    private File getAvatarFile() {
        return new File(getAvatarDir(), "avatar.dat");
    }

    /**
     * Maps a URI to a file path. A missing or "file" scheme gives the URI's path, a "content"
     * scheme is looked up in the DATA column, and any other scheme gives null. A content URI that
     * cannot be resolved gives an empty string, which callers treat the same as null.
     */
    private String getFilePathFromUri(Uri uri) {
        String filePath = null;
        do {
            if (uri == null) break;
            String scheme = uri.getScheme();
            if (!TextUtils.isEmpty(scheme) && !"file".equals(scheme)) {
                if ("content".equals(scheme)) {
                    filePath = "";
                    String[] selection = new String[]{MediaStore.Images.ImageColumns.DATA};
                    Cursor pathCursor = null;
                    try {
                        pathCursor = getContentResolver().query(uri, selection, null, null, null);
                        if (pathCursor != null && pathCursor.moveToFirst()) {
                            filePath = pathCursor.getString(0);
                        }
                    } catch (Exception ex) {
                        // ignore
                    } finally {
                        CloseUtils.closeQuietly(pathCursor);
                    }

                    // When the direct query finds no path, the URI's last segment is tried as an
                    // id in the external images table, with the same KitKat colon split as in
                    // cropImage.
                    if (!TextUtils.isEmpty(filePath)) {
                        break;
                    }

                    try {
                        String nutleId = uri.getLastPathSegment();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !TextUtils.isEmpty(nutleId) && nutleId.contains(":")) {
                            nutleId = nutleId.split(":")[1];
                        }
                        pathCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, "_id= ?",
                                new String[]{nutleId}, null);
                        if (pathCursor != null && pathCursor.moveToFirst()) {
                            filePath = pathCursor.getString(0);
                        }
                    } catch (Exception ex) {
                        // ignore
                    } finally {
                        CloseUtils.closeQuietly(pathCursor);
                    }
                }
            } else {
                filePath = uri.getPath();
            }
        } while (false);
        return filePath;
    }

    /**
     * Queries the image's width and height and returns the smaller one. A zero size, an empty
     * cursor or any error falls back to 400.
     */
    private int getImageSize(Uri uri) {
        Cursor cursor = null;
        try {
            int ret = 0;
            ContentResolver registry = getContentResolver();
            cursor = registry.query(uri, new String[]{MediaStore.Images.ImageColumns.WIDTH, MediaStore.Images.ImageColumns.HEIGHT}, null, null, null);

            if (cursor != null) {
                do {
                    cursor.moveToFirst();

                    int w = cursor.getInt(0);
                    int h = cursor.getInt(1);
                    ret = Math.min(w, h);
                    if (ret > 0) break;
                } while (false);
            }

            return ret > 0 ? ret : 400;
        } catch (Throwable er) {
            er.printStackTrace();
        } finally {
            CloseUtils.closeQuietly(cursor);
        }
        return 400;
    }

    /**
     * Returns a file URI when the path exists on disk. Otherwise it looks the path up in the DATA
     * column of the external images table and builds a content URI from the matching id. An empty
     * path, no match or an error gives null.
     */
    private Uri getMediaUriFromPath(String path) {
        Uri result = null;
        do {
            if (TextUtils.isEmpty(path)) break;
            Cursor cusrsor = null;
            try {
                File file = new File(path);
                if (file.exists()) {
                    result = Uri.fromFile(file);
                    break;
                }

                cusrsor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID},
                        "_data= ?", new String[]{path}, null);
                if (cusrsor != null && cusrsor.moveToFirst()) {
                    String id = cusrsor.getString(0);
                    result = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                    break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            finally {
                CloseUtils.closeQuietly(cusrsor);
            }
        } while (false);
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each finished step either starts the next one or ends the activity: a picked or captured
        // image goes to cropImage, and the crop result ends the flow.
        switch (requestCode) {
            case IMAGE_PICKED_WITH_DATA: {
                Uri pickedImageUri = getPickedImageUri(resultCode, data);
                if (pickedImageUri == null) {
                    finish();
                } else if (!cropImage(pickedImageUri)) {
                    finish();
                }
            }
            break;
            case IMAGE_TAKEN: {
                Uri capturedImageUri = getCapturedImageUri(resultCode, data);
                if (capturedImageUri == null) {
                    finish();
                } else if (!cropImage(capturedImageUri)) {
                    finish();
                }
            }
            break;
            case IMAGE_CROPPED_WITH_DATA: {
                // A cancelled or failed crop only finishes; a successful one also hands the avatar
                // file to ExternalPicker.onFilePicked.
                if (!hasCapturedAvatar(resultCode, data)) {
                    finish();
                } else {
                    finish();
                    ExternalPicker.onFilePicked(getAvatarFile());
                }
            }
            break;
            // Unknown request codes also end the activity.
            default: {
                finish();
            }
            break;
        }
    }
}
