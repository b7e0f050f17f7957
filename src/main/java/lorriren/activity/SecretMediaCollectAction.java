/*
 * Resolves a collection of media keys to media objects and passes them to
 * ApiRequests.encryptMedia, together with the owning task's context and the subscriber. Each key
 * is looked up in the MediaRepository registered as the lib_dao bean. Keys whose lookup returns
 * null are dropped, and keys of any other type are skipped without a lookup.
 */
package lorriren.activity;

import rx.Observable.OnSubscribe;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.model.MediaRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

class SecretMediaCollectAction implements OnSubscribe {
    final Collection items;
    final SecretMediaDeleteTask parent;

    SecretMediaCollectAction(SecretMediaDeleteTask parent, Collection items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void call(Object data) {
        collectMedia((rx.Subscriber) data);
    }

    public void collectMedia(rx.Subscriber<? super Object> subscriber) {
        // The repository is fetched from the app's bean registry on each subscription; the cast
        // throws if that bean is not a MediaRepository.
        MediaRepository dao = (MediaRepository) App.getInstance().getBean("lib_dao");
        // Example: keys of types 2, 1 and 5, where only the local lookup returns null, leave one
        // cloud media in this list.
        ArrayList<Media> media = new ArrayList<>();
        Iterator<MediaKey> it = items.iterator();
        while (it.hasNext()) {
            MediaKey item = it.next();
            // type 2 is looked up as cloud media, type 1 as local media
            if (item.getType() == 2) {
                CloudMedia cloudMedia = dao.getCloudMediaById(item.getMediaId());
                if (cloudMedia != null) {
                    media.add(cloudMedia);
                }
            } else if (item.getType() == 1) {
                LocalMedia localMedia = dao.getLocalMediaById(item.getLocalId());
                if (localMedia != null) {
                    media.add(localMedia);
                }
            }
        }
        // Called even when every key was dropped, in which case the list is empty.
        ApiRequests.encryptMedia(subscriber, parent.context, media);
    }
}
