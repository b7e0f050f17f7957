package lorriren.util;

import android.content.Context;
import android.content.Intent;

import lorriren.activity.ExternalActivity;

import java.io.File;

public final class ExternalPicker {
    /**
     * Only one pick is pending at a time. Starting another replaces this holder, so the earlier
     * caller never receives a file.
     */
    private static c.h.c_2<File> pendingResult;

    /**
     * Opens ExternalActivity with type "open_gallery"; the file comes back through onFilePicked.
     */
    public static c.a_2<File> pickFromGallery(Context context) {
        pendingResult = c.h.c_2.h();

        Intent intent = new Intent(context, ExternalActivity.class);
        intent.putExtra("type", "open_gallery");
        context.startActivity(intent);

        return pendingResult;
    }

    public static c.a_2<File> pickFromCamera(Context context) {
        pendingResult = c.h.c_2.h();

        Intent intent = new Intent(context, ExternalActivity.class);
        intent.putExtra("type", "open_camera");
        context.startActivity(intent);

        return pendingResult;
    }

    /**
     * Ignored when no pick has been started.
     */
    public static void onFilePicked(File file) {
        if (pendingResult != null) {
            pendingResult.a(file);
        }
    }
}
