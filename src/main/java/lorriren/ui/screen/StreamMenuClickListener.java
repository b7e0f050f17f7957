package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.util.analytics.Analytics;
import reactive.subjects.Subject;

/**
 * Routes toolbar menu taps on the stream screen to the screen's subjects, and logs some of them to
 * analytics.
 */
class StreamMenuClickListener implements Toolbar.OnMenuItemClickListener {
    final StreamScreen screen;

    StreamMenuClickListener(StreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_media:
                ((Subject) screen.navigateBackSubject).emit(null);
                break;
            case R.id.action_stream_sort:
                ((Subject) screen.addClickSubject).emit(null);
                break;
            case R.id.action_stream_rename:
                ((Subject) screen.deleteClickSubject).emit(null);
                Analytics.onStreamChange();
                break;
            case R.id.action_stream_share:
                ((Subject) screen.pinClickSubject).emit(null);
                break;
            case R.id.action_stream_pin:
                ((Subject) screen.secretClickSubject).emit(null);
                Analytics.onStreamTop();
                break;
            case R.id.action_stream_secret:
                ((Subject) screen.shareClickSubject).emit(null);
                Analytics.onStreamSecret();
                break;
            case R.id.action_stream_delete:
                ((Subject) screen.exitSelectSubject).emit(null);
                Analytics.onStreamDelete();
                break;
            case R.id.action_stream_shortcut:
                ((Subject) screen.selectAllSubject).emit(null);
                Analytics.onStreamShortcut();
                break;
        }
        // Returns true even for ids not listed, so every tap counts as handled.
        return true;
    }
}
