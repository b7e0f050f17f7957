/*
 * Turns a toolbar menu tap in the library selection into an event on one of the screen's subjects,
 * carrying a copy of the selected media. Most actions also log the selected count to Analytics
 * under "Lib". Sharing choices go through selectedPairSubject as a pair of a MediaSelectResult and
 * the media, while delete, download and encrypt each have a subject of their own.
 */
package lorriren.ui.main;

import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.ui.select.MediaSelectResult;
import lorriren.util.ShareHelper;
import lorriren.util.analytics.Analytics;

import java.util.ArrayList;

class LibMenuClickListener implements Toolbar.OnMenuItemClickListener {
    private final LibScreen screen;

    LibMenuClickListener(LibScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The copy fixes the selection at tap time; count is its size and is the number Analytics
        // receives.
        ArrayList<Media> medias = new ArrayList<>(screen.adapter.getSelectedMediaCollection());
        int count = medias.size();
        switch (item.getItemId()) {
            case R.id.action_share_to_friends:
                // Friends sharing builds its result from the adapter's live selection rather than
                // from the copy, while the pair's second item is the copy.
                screen.selectedPairSubject.onNext(Pair.create(MediaSelectResult.forMedia(screen.adapter.getSelectedMediaCollection()), medias));
                Analytics.onCreateStream("Lib", count);
                break;
            case R.id.action_share_to_stream:
                // forMultiSelect takes no media argument, so the selected items travel only in the
                // pair's second item.
                screen.selectedPairSubject.onNext(Pair.create(MediaSelectResult.forMultiSelect(), medias));
                Analytics.onAddStream("Lib", count);
                break;
            // Delete and encrypt log to Analytics before emitting, while the other logged actions
            // log after emitting; download and share-to-app log nothing.
            case R.id.action_delete:
                Analytics.onMediaDelete("Lib", count);
                screen.selectedPhotosSubject2.onNext(medias);
                break;
            case R.id.action_download:
                screen.selectedPhotosSubject.onNext(medias);
                break;
            case R.id.action_encrypted:
                Analytics.onMediaSecret("Lib", count);
                screen.selectedItemsSubject.onNext(medias);
                break;
            case R.id.action_share_to_app:
                // Share to app sends a forCancel result with the media and logs nothing.
                screen.selectedPairSubject.onNext(Pair.create(MediaSelectResult.forCancel(),
                        medias));
                break;
            // The four direct shares differ only in the ShareHelper intent passed to forIntent and
            // in the Analytics call they make.
            case R.id.action_share_to_weibo:
                screen.selectedPairSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper
                                .weiboIntent),
                        medias));
                Analytics.onShareWeibo("Lib", count);
                break;
            case R.id.action_share_to_qq_friend:
                screen.selectedPairSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper
                        .qqIntent), medias));
                Analytics.onShareQQ("Lib", count);
                break;
            case R.id.action_share_to_weixin_friend:
                screen.selectedPairSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper
                        .wechatImageIntent), medias));
                Analytics.onShareWeichat("Lib", count);
                break;
            case R.id.action_share_to_weixin_pyq:
                screen.selectedPairSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper
                                .wechatTimelineIntent),
                        medias));
                Analytics.onShareMoments("Lib", count);
                break;
        }
        // Returns true for every id, including ids no case matches, so every tap is reported as
        // handled.
        return true;
    }
}
