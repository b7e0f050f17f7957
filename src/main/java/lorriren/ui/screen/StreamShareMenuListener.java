/*
 * A toolbar handler for the stream grid's selection actions. It gathers the mosaic controller's
 * selected items into a MediaItem list, counts them, and routes by item id. Download, remove and
 * save-to-library each emit the list on their own screen subject. Every share option emits a pair
 * on selectedPairSubject: a MediaSelectResult naming the target, plus the same list. Most actions
 * also log an analytics event tagged "Stream" with the count.
 */
package lorriren.ui.screen;

import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.Subject;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.ui.select.MediaSelectResult;
import lorriren.util.ShareHelper;
import lorriren.util.analytics.Analytics;

class StreamShareMenuListener implements Toolbar.OnMenuItemClickListener {
    final StreamScreen screen;

    StreamShareMenuListener(StreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A fresh list is built from getSelectedItems, and each entry is cast to MediaItem. An
        // entry of another Media type would throw ClassCastException here.
        List<MediaItem> itemList = new ArrayList();
        for (Media media : this.screen.mosaicController.getSelectedItems()) {
            itemList.add((MediaItem) media);
        }
        // The count is taken once. Example: with 5 selected, each analytics call below receives 5;
        // with nothing selected, it receives 0.
        int count = itemList.size();
        switch (item.getItemId()) {
            case R.id.action_download:
                // Download emits the list on photosSubject and logs no analytics.
                this.screen.photosSubject.onNext(itemList);
                break;
            // Remove casts selectedPhotosSubject to a raw Subject to emit the list, then logs a
            // delete event with the count.
            case R.id.action_remove:
                ((Subject) this.screen.selectedPhotosSubject).onNext(itemList);
                Analytics.onMediaDelete("Stream", count);
                break;
            case R.id.action_save_to_lib:
                // Save-to-library emits the list on photoListSubject and logs no analytics.
                this.screen.photoListSubject.onNext(itemList);
                break;
            case R.id.action_share_to_app:
                // Share-to-app pairs a forCancel result with the list and logs no analytics.
                this.screen.selectedPairSubject.onNext(Pair.create(MediaSelectResult.forCancel(), itemList));
                break;
            case R.id.action_share_to_friends:
                // Sharing to friends wraps the list itself in forMedia and is logged as creating a
                // stream.
                this.screen.selectedPairSubject.onNext(Pair.create(MediaSelectResult.forMedia(itemList), itemList));
                Analytics.onCreateStream("Stream", count);
                break;
            case R.id.action_share_to_qq_friend:
                // Each third-party target passes the matching ShareHelper intent as its result, so
                // only the intent and the analytics call differ between these cases.
                this.screen.selectedPairSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.qqIntent), itemList));
                Analytics.onShareQQ("Stream", count);
                break;
            case R.id.action_share_to_stream:
                // Share-to-stream uses a forMultiSelect result and is logged as adding to a
                // stream.
                this.screen.selectedPairSubject.onNext(Pair.create(MediaSelectResult.forMultiSelect(), itemList));
                Analytics.onAddStream("Stream", count);
                break;
            case R.id.action_share_to_weibo:
                this.screen.selectedPairSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.weiboIntent), itemList));
                Analytics.onShareWeibo("Stream", count);
                break;
            case R.id.action_share_to_weixin_friend:
                this.screen.selectedPairSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.wechatImageIntent), itemList));
                Analytics.onShareWeichat("Stream", count);
                break;
            case R.id.action_share_to_weixin_pyq:
                this.screen.selectedPairSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.wechatTimelineIntent), itemList));
                Analytics.onShareMoments("Stream", count);
                break;
        }
        // Unmatched ids fall through without any emission but are still reported as handled.
        return true;
    }
}
