/*
 * Dispatches menu clicks from the stream toolbar. Each recognised item id pushes a null event into
 * one of the stream screen's subjects, and several items also record an analytics event.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.util.analytics.Analytics;
import rx.subjects.PublishSubject;

class StreamMenuClickListener implements Toolbar.OnMenuItemClickListener {
    final StreamScreen screen;

    StreamMenuClickListener(StreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each subject field is cast to PublishSubject before onNext, so these fields must hold
        // PublishSubject instances or the click throws ClassCastException. Which subject each item
        // triggers is set by this switch alone.
        switch (item.getItemId()) {
            case R.id.action_add_media:
                ((PublishSubject) screen.navigateBackSubject).onNext(null);
                break;
            case R.id.action_stream_sort:
                ((PublishSubject) screen.addClickSubject).onNext(null);
                break;
            // Only the rename, pin, secret, delete and shortcut items log analytics, each after
            // its event is emitted; the add, sort and share items emit without logging.
            case R.id.action_stream_rename:
                ((PublishSubject) screen.deleteClickSubject).onNext(null);
                Analytics.onStreamChange();
                break;
            case R.id.action_stream_share:
                ((PublishSubject) screen.pinClickSubject).onNext(null);
                break;
            case R.id.action_stream_pin:
                ((PublishSubject) screen.secretClickSubject).onNext(null);
                Analytics.onStreamTop();
                break;
            case R.id.action_stream_secret:
                ((PublishSubject) screen.shareClickSubject).onNext(null);
                Analytics.onStreamSecret();
                break;
            case R.id.action_stream_delete:
                ((PublishSubject) screen.exitSelectSubject).onNext(null);
                Analytics.onStreamDelete();
                break;
            case R.id.action_stream_shortcut:
                ((PublishSubject) screen.selectAllSubject).onNext(null);
                Analytics.onStreamShortcut();
                break;
        }
        // Ids that match no case send nothing yet still return true.
        return true;
    }
}
