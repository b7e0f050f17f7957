/*
 * Closes the given bottom sheet on click, then pushes an empty event into the screen's
 * joinStreamEvents stream. The stream's subscribers therefore react only after the sheet has been
 * told to close.
 */
package lorriren.ui.main;

import android.view.View;

import com.flipboard.bottomsheet.BottomSheetLayout;

class BottomSheetConfirmClickListener implements View.OnClickListener {
    final BottomSheetLayout bottomSheet;
    final StreamListScreen screen;

    BottomSheetConfirmClickListener(StreamListScreen screen, BottomSheetLayout bottomSheet) {
        this.screen = screen;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View v) {
        bottomSheet.dismissSheet();
        // The cast to Void only picks the onNext argument type. The emission itself is the signal,
        // and the value carries no data.
        screen.joinStreamEvents.onNext((Void) null);
    }
}
