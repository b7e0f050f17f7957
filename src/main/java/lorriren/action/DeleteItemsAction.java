/*
 * Permanently deletes a caller-chosen list of trashed media when subscribed, then emits how many
 * items it was given. Cloud items are gathered by id and sent to the API purge call in one batch.
 * Local items have their file deleted from disk and their local ids removed from the repository
 * trash.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.MediaRepository;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.ex.api.LorrirenApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class DeleteItemsAction implements OnSubscribe {
    final List items;
    final LorrirenApi api;
    final MediaRepository model;

    DeleteItemsAction(List items, LorrirenApi api, MediaRepository model) {
        this.items = items;
        this.api = api;
        this.model = model;
    }

    @Override
    public void call(Object o) {
        // The untyped OnSubscribe entry point casts the raw subscriber and hands it to the typed
        // overload below.
        call((rx.Subscriber) o);
    }

    public void call(rx.Subscriber<? super Integer> subscriber) {
        Collection<Long> deleteSourceIds = new ArrayList<>();
        List<Long> remoteIds = new ArrayList<>();
        // Items leave the recycle list before any file or remote deletion is attempted.
        MediaActions.removeFromRecycleList(items);
        for (Object o : items) {
            Media media = (Media) o;
            if (media instanceof CloudMedia) {
                CloudMedia cm = (CloudMedia) media;
                remoteIds.add(cm.id);
            } else if (media instanceof LocalMedia) {
                LocalMedia lm = (LocalMedia) media;
                deleteSourceIds.add(lm.localId);
                File file = new File(lm.path);
                // The boolean from delete is not checked here, and the local id is queued for
                // removal either way.
                file.delete();
            }
        }
        api.purgeDeletedMedia(remoteIds, 0);

        model.removeTrashedMedia(deleteSourceIds);
        // Emits items.size(), the number of items requested, not a count of confirmed deletions.
        subscriber.onNext(items.size());
        subscriber.onCompleted();
    }
}
