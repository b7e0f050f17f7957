/*
 * Builds the selected media list shown by MediaListPresenter. On first use it takes the liked
 * sections from the shared object store and flattens their media into one list with one
 * header-less section. It caches the result on the presenter and emits it; later subscriptions get
 * the cached result.
 */
package lorriren.ui.presenter;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.ui.section.Section;
import lorriren.ui.section.SectionList;
import lorriren.ui.widget.mosaic.MosaicSection;

import java.util.ArrayList;
import java.util.List;

class SelectedMediasOnSubscribe implements rx.Observable.OnSubscribe {
    final MediaListPresenter presenter;

    SelectedMediasOnSubscribe(MediaListPresenter p) {
        this.presenter = p;
    }

    @Override
    public void call(Object o) {
        this.emitLikedMedias((rx.Subscriber) o);
    }

    public void emitLikedMedias(rx.Subscriber<? super SectionList<MediaItem>> subscriber) {
        if (this.presenter.selection != null) {
            subscriber.onNext(this.presenter.selection);
            subscriber.onCompleted();
            return;
        }

        ObjectStore store = (ObjectStore) App.getInstance().getBean("share_bucket");
        // take is reached once per presenter, because later calls return early from the cache.
        List<MosaicSection> likedMedias = (List<MosaicSection>) store.take("liked_medias");

        List<Media> selectedMedias = new ArrayList<>();
        for (MosaicSection mosaicSection : likedMedias) {
            selectedMedias.addAll(mosaicSection.media);
        }

        List<MediaItem> medias = new ArrayList<>();
        for (Media media : selectedMedias) {
            // Each media is cast to MediaItem, so the stored sections must hold MediaItem
            // instances.
            medias.add((MediaItem) media);
        }

        List<Section<MediaItem>> sections = new ArrayList<>();
        sections.add(new Section(medias, new EmptyNameSource(this)));

        this.presenter.selection = new SectionList<>(medias, sections);
        subscriber.onNext(this.presenter.selection);
        subscriber.onCompleted();
    }
}
