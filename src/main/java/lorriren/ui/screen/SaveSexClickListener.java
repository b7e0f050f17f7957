/*
 * On click, emits the current tvSex text, converted to a String, on the screen's sexClicks stream.
 */
package lorriren.ui.screen;

import android.view.View;

class SaveSexClickListener implements View.OnClickListener {
    final MySettingScreen screen;

    SaveSexClickListener(MySettingScreen screen) {
        this.screen = screen;
    }

    public void onClick(View view) {
        screen.sexClicks.onNext(screen.tvSex.getText().toString());
    }
}
