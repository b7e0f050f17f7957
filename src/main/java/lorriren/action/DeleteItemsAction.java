package lorriren.action;

import c.h_2;

import lorriren.model.MediaRepository;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.ex.api.LorrirenApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class DeleteItemsAction implements h_2 {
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
        call((c.p) o);
    }

    public void call(c.p<? super Integer> subscriber) {
        Collection<Long> deleteSourceIds = new ArrayList<>();
        List<Long> remoteIds = new ArrayList<>();
        MediaActions.toList(items);
        for (Object o : items) {
            Media media = (Media) o;
            // CloudMedia ids go to the server. LocalMedia files are deleted on disk and the result
            // is ignored. Other Media types are left alone.
            if (media instanceof CloudMedia) {
                CloudMedia cm = (CloudMedia) media;
                remoteIds.add(cm.id);
            } else if (media instanceof LocalMedia) {
                LocalMedia lm = (LocalMedia) media;
                deleteSourceIds.add(lm.localId);
                File file = new File(lm.path);
                file.delete();
            }
        }
        api.deleteMedia(remoteIds, 0);

        // Local records are removed only after deleteMedia returns.
        model.deleteLocalMedia(deleteSourceIds);
        // Reports items.size(), which includes items of other types and local files that failed to
        // delete.
        subscriber.a(items.size());
        subscriber.f_();
    }
}
