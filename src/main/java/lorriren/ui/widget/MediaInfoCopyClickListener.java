/*
 * On click, copies the dialog's text description of its current media to the clipboard, then shows
 * a toast confirming the copy, using the dialog's context for both.
 */
package lorriren.ui.widget;

import android.view.View;

import com.zhujing.everphotoly.R;

import solid.util.ClipboardUtils;
import solid.e.ToastUtils;

class MediaInfoCopyClickListener implements View.OnClickListener {
    final MediaInfoDialog dialog;

    MediaInfoCopyClickListener(MediaInfoDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        ClipboardUtils.copyText(this.dialog.getContext(), this.dialog.describeMedia(this.dialog.media));
        ToastUtils.showToast(this.dialog.getContext(), R.string.debug_info_copied_to_clipboard);
    }
}
