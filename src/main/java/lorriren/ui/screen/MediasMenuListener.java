/*
 * Handles toolbar menu taps on the liked-medias screen. Each tap copies the selector's selected
 * items into a new list, then routes it by menu id: download, remove and save go to their own
 * subjects, and every share option emits a pair of a MediaSelectResult and the list on
 * actionSubject. Most branches also log the action with the selection size under the label
 * "Stream".
 */
package lorriren.ui.screen;

import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import java.util.ArrayList;
import java.util.List;

import lorriren.model.data.Media;
import lorriren.ui.select.MediaSelectResult;
import lorriren.util.ShareHelper;
import lorriren.util.analytics.Analytics;

class MediasMenuListener implements Toolbar.OnMenuItemClickListener {
    final LikedMediasScreen screen;

    MediasMenuListener(LikedMediasScreen screen) {
        this.screen = screen;
    }

    public boolean onMenuItemClick(MenuItem item) {
        // Every branch emits this one new list, so all subscribers see the same copy of the
        // selection.
        List<Media> mediaList = new ArrayList();
        for (Media media : screen.mosaicAdapter.getSelector().getSelectedItems()) {
            mediaList.add(media);
        }
        // Counted before the switch so analytics report how many items the action covered, e.g. 3
        // selected items log a count of 3.
        int shareCount = mediaList.size();
        switch (item.getItemId()) {
            case R.id.action_download:
                screen.mediaListSubject.onNext(mediaList);
                break;
            // Remove emits the list on selectedSubject, cast to a raw PublishSubject, and logs a
            // media delete.
            case R.id.action_remove:
                ((rx.subjects.PublishSubject) screen.selectedSubject).onNext((Object) mediaList);
                Analytics.onMediaDelete("Stream", shareCount);
                break;
            case R.id.action_save_to_lib:
                ((rx.subjects.PublishSubject) screen.clickSubject).onNext((Object) mediaList);
                break;
            // App sharing pairs the list with forCancel and logs nothing.
            case R.id.action_share_to_app:
                screen.actionSubject.onNext(Pair.create(MediaSelectResult.forCancel(), mediaList));
                break;
            case R.id.action_share_to_friends:
                screen.actionSubject.onNext(Pair.create(MediaSelectResult.forMedia(mediaList), mediaList));
                Analytics.onCreateStream("Stream", shareCount);
                break;
            // The four intent-based shares differ only in the ShareHelper intent and the analytics
            // call.
            case R.id.action_share_to_qq_friend:
                screen.actionSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.qqIntent), mediaList));
                Analytics.onShareQQ("Stream", shareCount);
                break;
            case R.id.action_share_to_stream:
                screen.actionSubject.onNext(Pair.create(MediaSelectResult.forMultiSelect(), mediaList));
                Analytics.onAddStream("Stream", shareCount);
                break;
            case R.id.action_share_to_weibo:
                screen.actionSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.weiboIntent), mediaList));
                Analytics.onShareWeibo("Stream", shareCount);
                break;
            case R.id.action_share_to_weixin_friend:
                screen.actionSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.wechatImageIntent), mediaList));
                Analytics.onShareWeichat("Stream", shareCount);
                break;
            case R.id.action_share_to_weixin_pyq:
                screen.actionSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.wechatTimelineIntent), mediaList));
                Analytics.onShareMoments("Stream", shareCount);
                break;
        }
        // An unrecognized id falls through the switch, yet true is still returned, so the tap
        // counts as handled.
        return true;
    }
}
