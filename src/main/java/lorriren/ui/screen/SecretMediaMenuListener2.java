/*
 * Handles taps on the secret-media edit toolbar. It takes a snapshot of the presenter's selected
 * media and pushes it into one of the screen's subjects, chosen by the item id. Every share action
 * sends screen.pairs a Pair of a MediaSelectResult, which names the destination, and the media
 * list. Download, decrypt and delete each use their own list subject. Most branches also log an
 * analytics event tagged "SecretMedia" with the selection size.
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

import java.util.ArrayList;
import java.util.List;

class SecretMediaMenuListener2 implements Toolbar.OnMenuItemClickListener{
    final SecretMediaScreen screen;


    SecretMediaMenuListener2(SecretMediaScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int n;
        // Copying the selection into a new ArrayList fixes its contents at the moment of the tap.
        // Later changes to the presenter's collection then do not alter what subscribers receive.
        ArrayList<Media> medias = new ArrayList<>(screen.presenter.getSelectedMediaCollection());
        // n is the snapshot size used for analytics. For example, 5 selected items give
        // onAddStream("SecretMedia", 5) in the stream case.
        n = medias.size();
        switch (item.getItemId()) {
            case R.id.action_share_to_app:
                screen.pairs.onNext(Pair.<MediaSelectResult, List<Media>>create(
                        MediaSelectResult.forCancel(), medias));
                break;
            case R.id.action_download:
                screen.mediaLists.onNext(medias);
                break;
            case R.id.action_decrypt:
                // Decrypt reports the snapshot through deletedLists, while the delete case further
                // down uses selectedLists. Subscribers must be wired to match.
                screen.deletedLists.onNext(medias);
                break;
            case R.id.action_share_to_stream:
                screen.pairs.onNext(Pair.<MediaSelectResult, List<Media>>create(
                        MediaSelectResult.forMultiSelect(), medias));
                Analytics.onAddStream("SecretMedia", n);
                break;
            case R.id.action_share_to_friends:
                // Here the MediaSelectResult is built from the presenter's selected collection
                // itself, while the second half of the pair is the copied list.
                screen.pairs.onNext(Pair.<MediaSelectResult, List<Media>>create(
                        MediaSelectResult.forMedia(screen.presenter.getSelectedMediaCollection()), medias));
                Analytics.onCreateStream("SecretMedia", n);

                break;
            case R.id.action_share_to_weixin_friend:
                screen.pairs.onNext(Pair.<MediaSelectResult, List<Media>>create(
                        MediaSelectResult.forIntent(ShareHelper.wechatImageIntent), medias));
                Analytics.onShareWeichat("SecretMedia", n);
                break;
            case R.id.action_share_to_weixin_pyq:
                screen.pairs.onNext(Pair.<MediaSelectResult, List<Media>>create(
                        MediaSelectResult.forIntent(ShareHelper.wechatTimelineIntent), medias));
                Analytics.onShareMoments("SecretMedia", n);
                break;
            case R.id.action_share_to_qq_friend:
                screen.pairs.onNext(Pair.<MediaSelectResult, List<Media>>create(
                        MediaSelectResult.forIntent(ShareHelper.qqIntent), medias));
                Analytics.onShareQQ("SecretMedia", n);
                break;
            case R.id.action_share_to_weibo:
                screen.pairs.onNext(Pair.<MediaSelectResult, List<Media>>create(
                        MediaSelectResult.forIntent(ShareHelper.weiboIntent), medias));
                Analytics.onShareWeibo("SecretMedia", n);
                break;
            case R.id.action_delete:
                screen.selectedLists.onNext(medias);
                Analytics.onMediaDelete("SecretMedia", n);
                break;
        }
        // Returns true for every item, including ids no case matches, so the click always counts
        // as consumed.
        return true;
    }
}
