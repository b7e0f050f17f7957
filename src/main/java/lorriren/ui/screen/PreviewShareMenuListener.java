/*
 * Handles the preview screen's share toolbar menu. It copies the adapter's selected items into a
 * new list, then by menu id either removes through emitSelection or emits a pair of a
 * MediaSelectResult and the list on actionSubject. Every branch except app sharing logs analytics
 * under "StreamPreview" with the list's size.
 */
package lorriren.ui.screen;

import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import java.util.ArrayList;
import java.util.List;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.MediaSelectResult;
import lorriren.util.ShareHelper;
import lorriren.util.analytics.Analytics;

class PreviewShareMenuListener implements Toolbar.OnMenuItemClickListener {
    final LikedMediasPreviewScreen screen;

    PreviewShareMenuListener(LikedMediasPreviewScreen screen) {
        this.screen = screen;
    }

    public boolean onMenuItemClick(MenuItem item) {
        // Copying first means each branch and the count below see the same items, e.g. 4 selected
        // give shareCount 4.
        List<MediaItem> list = new ArrayList<>(screen.mediaAdapter.selectedItems());
        int shareCount = list.size();
        switch (item.getItemId()) {
            // Remove hands off to emitSelection and passes the list nowhere; only its size reaches
            // analytics.
            case R.id.action_remove:
                screen.emitSelection();
                Analytics.onMediaDelete("StreamPreview", shareCount);
                break;
            // App sharing pairs the list with forCancel and records no analytics event.
            case R.id.action_share_to_app:
                screen.actionSubject.onNext(Pair.create(MediaSelectResult.forCancel(), list));
                break;
            case R.id.action_share_to_friends:
                screen.actionSubject.onNext(Pair.create(MediaSelectResult.forMedia(list), list));
                Analytics.onCreateStream("StreamPreview", shareCount);
                break;
            // The four intent-based shares differ only in the ShareHelper intent and the analytics
            // method.
            case R.id.action_share_to_qq_friend:
                screen.actionSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.qqIntent), list));
                Analytics.onShareQQ("StreamPreview", shareCount);
                break;
            case R.id.action_share_to_stream:
                screen.actionSubject.onNext(Pair.create(MediaSelectResult.forMultiSelect(), list));
                Analytics.onAddStream("StreamPreview", shareCount);
                break;
            case R.id.action_share_to_weibo:
                screen.actionSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.weiboIntent), list));
                Analytics.onShareWeibo("StreamPreview", shareCount);
                break;
            case R.id.action_share_to_weixin_friend:
                screen.actionSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.wechatImageIntent), list));
                Analytics.onShareWeichat("StreamPreview", shareCount);
                break;
            case R.id.action_share_to_weixin_pyq:
                screen.actionSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.wechatTimelineIntent), list));
                Analytics.onShareMoments("StreamPreview", shareCount);
                break;
        }
        // Any other id still returns true, marking the tap as handled.
        return true;
    }
}
