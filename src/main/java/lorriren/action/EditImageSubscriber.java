/*
 * Takes the path of an exported temporary image and opens an editor chooser for it. A null or
 * empty path is ignored, and errors are left to LoggingSubscriber.
 */
package lorriren.action;

import android.content.Context;
import android.text.TextUtils;

import lorriren.util.rx.dialog.LoggingSubscriber;

final class EditImageSubscriber extends LoggingSubscriber<String> {
    final Context context;

    EditImageSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onNext(String tempFile) {
        if (!TextUtils.isEmpty(tempFile)) {
            MediaActions2.startEditor(context, tempFile);
        }
    }
}
