/*
 * Starts ExternalActivity in gallery or camera mode and hands the chosen file back through a
 * static PublishSubject. Each pick call replaces that subject, so onFilePicked delivers only to
 * the subject from the latest call.
 */
package lorriren.util;

import android.content.Context;
import android.content.Intent;

import lorriren.activity.ExternalActivity;

import java.io.File;

public final class ExternalPicker {
    private static rx.subjects.PublishSubject<File> pendingResult;

    public static rx.Observable<File> pickFromGallery(Context context) {
        pendingResult = rx.subjects.PublishSubject.create();

        Intent intent = new Intent(context, ExternalActivity.class);
        intent.putExtra("type", "open_gallery");
        context.startActivity(intent);

        // A PublishSubject does not replay, so the caller must subscribe before the activity
        // reports a file.
        return pendingResult;
    }

    public static rx.Observable<File> pickFromCamera(Context context) {
        pendingResult = rx.subjects.PublishSubject.create();

        Intent intent = new Intent(context, ExternalActivity.class);
        intent.putExtra("type", "open_camera");
        context.startActivity(intent);

        return pendingResult;
    }

    /**
     * Does nothing when no pick has started; otherwise emits the file without completing the
     * stream.
     */
    public static void onFilePicked(File file) {
        if (pendingResult != null) {
            pendingResult.onNext(file);
        }
    }
}
