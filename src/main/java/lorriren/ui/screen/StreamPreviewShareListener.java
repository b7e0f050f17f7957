/*
 * A toolbar handler for the preview's multi-selection actions. It snapshots the selected items
 * into a list, counts them once, and routes by item id. Remove and save-to-library use their own
 * screen paths. Every share option emits a pair on sourceSubject: a MediaSelectResult naming the
 * target, plus the same list. Most options also log an analytics event tagged "StreamPreview" with
 * the count.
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

class StreamPreviewShareListener implements Toolbar.OnMenuItemClickListener {
    final StreamPreviewScreen screen;

    StreamPreviewShareListener(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // new ArrayList copies the selection, so the list sent to subscribers keeps the items
        // selected at click time. Example: with 3 items selected, count is 3 for every analytics
        // call below.
        List<MediaItem> itemList = new ArrayList(this.screen.mediaList.selectedItems());
        int count = itemList.size();
        switch (item.getItemId()) {
            case R.id.action_remove:
                // Remove goes through publishSelectedItems instead of emitting itemList. The
                // delete analytics event still uses the count taken before that call.
                this.screen.publishSelectedItems();
                Analytics.onMediaDelete("StreamPreview", count);
                break;
            case R.id.action_save_to_lib:
                // Save-to-library emits the snapshot list and logs no analytics.
                this.screen.mediaListSubject.onNext(itemList);
                break;
            case R.id.action_share_to_app:
                // Share-to-app pairs a forCancel result with the list and logs no analytics.
                this.screen.sourceSubject.onNext(Pair.create(MediaSelectResult.forCancel(), itemList));
                break;
            case R.id.action_share_to_friends:
                // Sharing to friends wraps the list itself in forMedia and is logged as creating a
                // stream.
                this.screen.sourceSubject.onNext(Pair.create(MediaSelectResult.forMedia(itemList), itemList));
                Analytics.onCreateStream("StreamPreview", count);
                break;
            case R.id.action_share_to_qq_friend:
                // Each third-party target passes the matching ShareHelper intent as its result, so
                // only the intent and the analytics call differ between these cases.
                this.screen.sourceSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.qqIntent), itemList));
                Analytics.onShareQQ("StreamPreview", count);
                break;
            case R.id.action_share_to_stream:
                // Share-to-stream uses a forMultiSelect result and is logged as adding to a
                // stream.
                this.screen.sourceSubject.onNext(Pair.create(MediaSelectResult.forMultiSelect(), itemList));
                Analytics.onAddStream("StreamPreview", count);
                break;
            case R.id.action_share_to_weibo:
                this.screen.sourceSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.weiboIntent), itemList));
                Analytics.onShareWeibo("StreamPreview", count);
                break;
            case R.id.action_share_to_weixin_friend:
                this.screen.sourceSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.wechatImageIntent), itemList));
                Analytics.onShareWeichat("StreamPreview", count);
                break;
            case R.id.action_share_to_weixin_pyq:
                this.screen.sourceSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.wechatTimelineIntent), itemList));
                Analytics.onShareMoments("StreamPreview", count);
                break;
        }
        // Unmatched ids fall through without any emission but still return true.
        return true;
    }
}
