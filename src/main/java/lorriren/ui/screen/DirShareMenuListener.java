/*
 * Turns clicks on the directory screen's share toolbar into events. It copies the selected items
 * into a LocalMedia list. The list is then either emitted on the selection subject, paired with a
 * MediaSelectResult, or, for remove, emitted alone on the directory list subject.
 */
package lorriren.ui.screen;

import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.ui.select.MediaSelectResult;
import lorriren.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

class DirShareMenuListener implements Toolbar.OnMenuItemClickListener {
    final DirScreen screen;

    DirShareMenuListener(DirScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        List<LocalMedia> result = new ArrayList<>();
        // Each selected item is cast to LocalMedia, so a selection holding any other Media type
        // throws ClassCastException before anything is emitted.
        for (Media m : screen.selectionManager.getSelectedItems()) {
            result.add((LocalMedia) m);
        }
        switch (item.getItemId()) {
            // The four named share targets each wrap a ShareHelper intent in forIntent, so
            // subscribers receive the intent together with the items.
            case R.id.action_share_to_weixin_friend:
                screen.selectionSubject.onNext(Pair.create(
                        MediaSelectResult.forIntent(ShareHelper.wechatImageIntent), result));
                break;
            case R.id.action_share_to_weixin_pyq:
                screen.selectionSubject.onNext(Pair.create(
                        MediaSelectResult.forIntent(ShareHelper.wechatTimelineIntent), result));
                break;
            case R.id.action_share_to_qq_friend:
                screen.selectionSubject.onNext(Pair.create(
                        MediaSelectResult.forIntent(ShareHelper.qqIntent), result));
                break;
            case R.id.action_share_to_weibo:
                screen.selectionSubject.onNext(
                        Pair.create(MediaSelectResult.forIntent(ShareHelper.weiboIntent), result));
                break;
            // The generic share item pairs the items with forCancel() instead of an intent.
            case R.id.action_share_to_app:
                screen.selectionSubject.onNext(Pair.create(MediaSelectResult.forCancel(), result));
                break;
            case R.id.action_remove:
                screen.dirListSubject.onNext(result);
                break;
        }
        // Unrecognised ids emit nothing but still report the click as handled.
        return true;
    }
}
