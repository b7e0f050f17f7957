/*
 * Loads people and album tags from the repository and emits them right away. When fetchRemote is
 * set, it then fetches from the API the tags whose ids the repository reports as needing a query,
 * saves them, and emits a second, merged list. A subscriber can therefore get one or two onNext
 * calls before onCompleted.
 */
package lorriren.action;

import android.support.v4.util.Pair;

import rx.Observable.OnSubscribe;

import lorriren.model.MediaRepository;
import lorriren.model.data.Tag;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NTag;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class LoadTagsAction implements OnSubscribe {

    final MediaRepository model;
    final boolean fetchRemote;
    final LorrirenApi api;

    LoadTagsAction(MediaRepository model, boolean fetchRemote, LorrirenApi api) {
        this.model = model;
        this.fetchRemote = fetchRemote;
        this.api = api;
    }

    @Override
    public void call(Object o) {
        call((rx.Subscriber) o);
    }

    public void call(rx.Subscriber<? super List<Tag>> subscriber) {
        Pair<List<Tag>, List<Long>> result = model.getPeopleTags();
        // LinkedHashSet keeps insertion order, people tags before album tags, and drops duplicates
        // according to Tag equality.
        Set<Tag> tags = new LinkedHashSet<>();
        tags.addAll(result.first);
        Pair<List<Tag>, List<Long>> albums = model.getAlbumTags();
        tags.addAll(albums.first);
        // This emission happens before any network call, so local tags reach the subscriber even
        // if the fetch below fails.
        subscriber.onNext(new ArrayList<>(tags));
        // Album ids are appended in place to the id list the repository returned for people tags.
        List<Long> needQueryTags = result.second;
        if (albums.second != null) {
            needQueryTags.addAll(albums.second);
        }
        if (fetchRemote && needQueryTags.size() > 0) {
            try {
                NTag[] list = api.listTags(needQueryTags).data;
                List<Tag> tagList = new ArrayList<>();
                if (list != null) {
                    for (NTag nTag : list) {
                        tagList.add(nTag.toTag());
                    }
                }
                // The second emission happens only when at least one tag came back; new tags merge
                // into the same set, so tags already emitted are not repeated.
                if (tagList.size() > 0) {
                    model.saveTags(tagList);
                    tags.addAll(tagList);
                    subscriber.onNext(new ArrayList<>(tags));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        subscriber.onCompleted();
    }
}
