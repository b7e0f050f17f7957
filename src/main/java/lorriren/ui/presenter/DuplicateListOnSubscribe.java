/*
 * Builds one page of duplicate groups for AlbumSearchPresenter. It asks the API for up to 30
 * groups after pageToken, turns each group's items into CloudMedia, and wraps each group in a
 * MosaicSection with a date header and the group's bestMedia. It then emits the sections together
 * with a paging Setting as one Pair and completes. All the work, including the network call, runs
 * on the thread that subscribes.
 */
package lorriren.ui.presenter;

import android.support.v4.util.Pair;

import rx.Observable;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.Setting;
import lorriren.model.ex.api.data.NDuplicate;
import lorriren.model.ex.api.data.NDuplicateListResponse;
import lorriren.model.ex.api.data.NMediaItem;
import lorriren.ui.section.DateHeader;
import lorriren.ui.widget.mosaic.MosaicSection;

import java.util.ArrayList;
import java.util.List;

// Loads one page of duplicate groups, each group becoming a mosaic section
class DuplicateListOnSubscribe implements Observable.OnSubscribe {
    final AlbumSearchPresenter presenter;
    final String pageToken;

    DuplicateListOnSubscribe(AlbumSearchPresenter presenter, String pageToken) {
        this.presenter = presenter;
        this.pageToken = pageToken;
    }

    @Override
    public void call(Object o) {
        emitDuplicates((rx.Subscriber) o);
    }

    public void emitDuplicates(rx.Subscriber<? super Pair<Setting, List<MosaicSection>>> subscriber) {
        // 30 is the page size. pageToken is passed through unchanged and is what the server uses
        // to pick the page.
        NDuplicateListResponse response = presenter.api.listDuplicatedMedia(30, pageToken);
        List<MosaicSection> sections = new ArrayList<>();
        for (NDuplicate duplicate : response.data) {
            List medias = new ArrayList<>();
            NMediaItem[] mediaList = duplicate.mediaList;
            for (NMediaItem item : mediaList) {
                medias.add(item.toCloudMedia());
            }
            // The header date is the first item's takenAt. A group with no items gets 0, so the
            // section still gets a DateHeader.
            long time = medias.size() > 0 ? ((CloudMedia) medias.get(0)).takenAt : 0L;
            sections.add(new MosaicSection(medias, new DateHeader(time), null, duplicate.bestMedia));
        }
        Setting pagination;
        if (response.pagination != null) {
            pagination = response.pagination.toPagination();
        } else {
            pagination = new Setting();
            pagination.enabled = false;
        }
        // Emits exactly one item, the paging state paired with all sections of this page, and then
        // completes.
        subscriber.onNext(Pair.create(pagination, sections));
        subscriber.onCompleted();
    }
}
