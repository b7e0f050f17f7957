/*
 * Toolbar menu handler for the library preview that reads the screen's current selection once and
 * routes it, by menu item id, to one of the screen's subjects. Share-target items wrap the
 * selection in a Pair with a MediaSelectResult built from an intent or a mode, so one
 * statePairSubject carries both the chosen destination and the media. Most branches also log an
 * analytics event tagged with the "LibPreview" source and the selection count.
 */
package lorriren.ui.screen;

import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.ui.select.MediaSelectResult;
import lorriren.util.ShareHelper;
import lorriren.util.analytics.Analytics;

import java.util.List;

class LibPreviewActionMenuListener implements Toolbar.OnMenuItemClickListener {
    final LibPreviewScreen screen;

    LibPreviewActionMenuListener(LibPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Read once up front so every branch and its analytics call use the same list and count;
        // an id that matches no case still performs this read but publishes nothing.
        List<Media> selected = screen.getSelectedMedia();
        int count = selected.size();
        switch (item.getItemId()) {
            case R.id.action_encrypted: {
                // This branch publishes first and then logs; the next branch logs before calling
                // publishShareList.
                screen.recoveryListSubject.onNext(selected);
                Analytics.onMediaSecret("LibPreview", count);
                break;
            }
            case R.id.action_delete: {
                Analytics.onMediaDelete("LibPreview", count);
                screen.publishShareList();
                break;
            }
            case R.id.action_remove_media_from_entity: {
                screen.shareListSubject.onNext(selected);
                break;
            }
            case R.id.action_remove_media_from_people: {
                screen.deleteListSubject.onNext(selected);
                break;
            }
            case R.id.action_decrypt: {
                screen.streamListSubject.onNext(selected);
                break;
            }
            case R.id.action_share_to_weixin_friend: {
                // The intent branches differ only in the intent passed to
                // MediaSelectResult.forIntent and in the analytics call, so subscribers tell the
                // destinations apart by the pair's first element.
                screen.statePairSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.wechatImageIntent), selected));
                Analytics.onShareWeichat("LibPreview", count);
                break;
            }
            case R.id.action_share_to_weixin_pyq: {
                screen.statePairSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.wechatTimelineIntent), selected));
                Analytics.onShareMoments("LibPreview", count);
                break;
            }
            case R.id.action_share_to_qq_friend: {
                screen.statePairSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.qqIntent), selected));
                Analytics.onShareQQ("LibPreview", count);
                break;
            }
            case R.id.action_share_to_weibo: {
                screen.statePairSubject.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.weiboIntent), selected));
                Analytics.onShareWeibo("LibPreview", count);
                break;
            }
            case R.id.action_share_to_friends: {
                // Unlike the intent branches, forMedia takes the selection itself, so the list
                // appears both inside the result and as the pair's second element.
                screen.statePairSubject.onNext(Pair.create(MediaSelectResult.forMedia(selected), selected));
                Analytics.onCreateStream("LibPreview", count);
                break;
            }
            case R.id.action_share_to_stream: {
                // forMultiSelect here and forCancel below take no arguments, so the result kind
                // alone names the destination; the share-to-app branch logs no analytics.
                screen.statePairSubject.onNext(Pair.create(MediaSelectResult.forMultiSelect(), selected));
                Analytics.onAddStream("LibPreview", count);
                break;
            }
            case R.id.action_share_to_app: {
                screen.statePairSubject.onNext(Pair.create(MediaSelectResult.forCancel(), selected));
                break;
            }
        }
        // Returns true for every id, including unmatched ones, so the toolbar treats each click as
        // consumed.
        return true;
    }
}
