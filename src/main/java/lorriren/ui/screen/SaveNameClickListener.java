/*
 * On click, reads the tvName text as a String and emits it on the screen's nameChanges stream.
 */
package lorriren.ui.screen;

import android.view.View;

class SaveNameClickListener implements View.OnClickListener {
    final MySettingScreen screen;

    SaveNameClickListener(MySettingScreen screen) {
        this.screen = screen;
    }

    public void onClick(View view) {
        screen.nameChanges.onNext(screen.tvName.getText().toString());
    }
}
