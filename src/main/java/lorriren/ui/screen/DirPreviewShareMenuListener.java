/*
 * Handles the preview's share toolbar. Each share item pairs a MediaSelectResult with the selected
 * photos and emits the pair on the state subject. The remove item sends the selection on the list
 * subject instead.
 */
package lorriren.ui.screen;

import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.ui.select.MediaSelectResult;
import lorriren.util.ShareHelper;

import java.util.List;

class DirPreviewShareMenuListener implements Toolbar.OnMenuItemClickListener {
    final DirPreviewScreen screen;

    DirPreviewShareMenuListener(DirPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The selection is read once before the switch, so every share branch sends the same list;
        // the remove branch fetches it again.
        List selected = screen.getSelectedPhotos();
        switch (item.getItemId()) {
            // The four app-specific items wrap a ShareHelper intent with forIntent, so subscribers
            // receive the target intent along with the photos.
            case R.id.action_share_to_weixin_friend:
                screen.stateSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.wechatImageIntent), selected));
                break;
            case R.id.action_share_to_weixin_pyq:
                screen.stateSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.wechatTimelineIntent), selected));
                break;
            case R.id.action_share_to_qq_friend:
                screen.stateSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.qqIntent), selected));
                break;
            case R.id.action_share_to_weibo:
                screen.stateSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.weiboIntent), selected));
                break;
            // The generic share item uses forCancel() as its result rather than an intent.
            case R.id.action_share_to_app:
                screen.stateSubject.onNext(Pair.create(MediaSelectResult.forCancel(), selected));
                break;
            case R.id.action_remove:
                screen.listSubject.onNext(screen.getSelectedPhotos());
                break;
        }
        // Unknown item ids match no case and send nothing, yet true is still returned.
        return true;
    }
}
