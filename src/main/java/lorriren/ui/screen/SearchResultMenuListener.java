/*
 * Handles a toolbar action on the search result screen's current media selection. Each click
 * copies the selected media into a list, then sends it to one of the screen's subjects according
 * to the item id. Share targets go to pairs as a Pair of a MediaSelectResult and the list. Other
 * actions go to hidden, sections, people, favorites or entities. Several branches also log an
 * Analytics event tagged "Explorer" with the selection size.
 */
package lorriren.ui.screen;

import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.ui.adapter.SearchResultAdapter;
import lorriren.ui.select.MediaSelectResult;
import lorriren.util.ShareHelper;
import lorriren.util.analytics.Analytics;

import java.util.ArrayList;

class SearchResultMenuListener implements Toolbar.OnMenuItemClickListener {

    final SearchResultAdapter adapter;
    final SearchResultScreen source;

    SearchResultMenuListener(SearchResultScreen searchResultScreen, SearchResultAdapter searchResultAdapter) {
        this.source = searchResultScreen;
        this.adapter = searchResultAdapter;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The copy is taken before the switch, so every branch sees the same list and size. For
        // example, with 4 selected items, each Analytics call receives 4.
        ArrayList<Media> items = new ArrayList(this.adapter.getSelectedMediaCollection());
        int size = items.size();
        switch (item.getItemId()) {
            case R.id.action_share_to_stream:
                this.source.pairs.onNext(Pair.create(MediaSelectResult.forMultiSelect(), items));
                Analytics.onAddStream("Explorer", size);
                return true;
            case R.id.action_share_to_friends:
                // Unlike the other share branches, this one builds the MediaSelectResult from the
                // adapter's live selection collection rather than from the copied list.
                this.source.pairs.onNext(Pair.create(MediaSelectResult.forMedia(this.adapter.getSelectedMediaCollection()), items));
                Analytics.onCreateStream("Explorer", size);
                return true;
            case R.id.action_encrypted:
                this.source.hidden.onNext(items);
                return true;
            case R.id.action_download:
                this.source.sections.onNext(items);
                return true;
            case R.id.action_delete:
                this.source.people.onNext(items);
                Analytics.onMediaDelete("Explorer", size);
                return true;
            case R.id.action_share_to_weixin_friend:
                this.source.pairs.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.wechatImageIntent), items));
                Analytics.onShareWeichat("Explorer", size);
                return true;
            case R.id.action_share_to_weixin_pyq:
                this.source.pairs.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.wechatTimelineIntent), items));
                Analytics.onShareMoments("Explorer", size);
                return true;
            case R.id.action_share_to_qq_friend:
                this.source.pairs.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.qqIntent), items));
                Analytics.onShareQQ("Explorer", size);
                return true;
            case R.id.action_share_to_weibo:
                this.source.pairs.onNext(Pair.create(MediaSelectResult.forIntent(ShareHelper.weiboIntent), items));
                Analytics.onShareWeibo("Explorer", size);
                return true;
            case R.id.action_share_to_app:
                // The share-to-app item pairs the list with forCancel and logs no Analytics event.
                this.source.pairs.onNext(Pair.create(MediaSelectResult.forCancel(), items));
                return true;
            case R.id.action_remove_media_from_entity:
                this.source.favorites.onNext(items);
                return true;
            case R.id.action_remove_media_from_people:
                this.source.entities.onNext(items);
                return true;
            // Unknown ids still return true, so every click on this toolbar is reported as
            // consumed even when nothing is emitted.
            default:
                return true;
        }
    }
}
