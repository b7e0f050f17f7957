/*
 * Gives a share screen the media list and selection kept in the shared object store. The media
 * list is read and copied once, when the presenter is built, so later changes in the store do not
 * reach it. The selection is read or written on every call.
 */
package lorriren.ui.presenter;

import android.app.Activity;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.model.MediaRepository;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SharePresenter {

  private final ObjectStore shareBucket;
  private final MediaRepository libDao;

  private final List<Media> mediaList;

  public SharePresenter(Activity activity) {
    this.libDao = (MediaRepository) App.getInstance().getBean("lib_dao");
    this.shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");

    List<Media> list = (List<Media>) shareBucket.take("share.media_list");
    // A missing list becomes an empty one, so observeMediaList never emits null.
    mediaList = new ArrayList<>(list != null ? list : new ArrayList<Media>());
  }

  public Set<MediaKey> getMediaSelection() {
    return (Set<MediaKey>) shareBucket.take("share.media_selection");
  }

  public void setMediaSelection(Set<MediaKey> selection) {
    shareBucket.put("share.media_selection", selection);
  }

  public rx.Observable<List<Media>> observeMediaList() {
    // Each subscription gets the same list object.
    return rx.Observable.just(mediaList);
  }
}
