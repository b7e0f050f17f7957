/*
 * Same flow as the confirm listener, but the empty event goes to the screen's newStreamEvents
 * stream instead. The sheet is dismissed first, then subscribers of that stream are notified.
 */
package lorriren.ui.main;

import android.view.View;

import com.flipboard.bottomsheet.BottomSheetLayout;

class BottomSheetDismissClickListener implements View.OnClickListener {
    final BottomSheetLayout bottomSheet;
    final StreamListScreen screen;

    BottomSheetDismissClickListener(StreamListScreen screen, BottomSheetLayout bottomSheet) {
        this.screen = screen;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View v) {
        bottomSheet.dismissSheet();
        screen.newStreamEvents.onNext((Void) null);
    }
}
