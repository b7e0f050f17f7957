/*
 * Presenter for searching albums and deleting media. The constructor takes three collaborators
 * from the App bean registry by key and builds a MediaStoreReader on the App instance.
 * searchAlbums wraps a keyword query in an Observable that is subscribed on the io scheduler.
 * countMedia passes a media list, along with the held API, repository and reader, to
 * MediaActions.deleteMediaPermanently.
 */
package lorriren.ui.presenter;

import android.support.v4.util.Pair;

import lorriren.App;
import lorriren.action.MediaActions;
import lorriren.model.MediaRepository;
import lorriren.model.UserSettings;
import lorriren.model.data.Media;
import lorriren.model.data.Setting;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.contact.MediaStoreReader;
import lorriren.ui.widget.mosaic.MosaicSection;

import java.util.List;

public class AlbumSearchPresenter {
  /**
   * Package-visible, unlike the other fields, so same-package code that receives this presenter
   * can reach the API.
   */
  final LorrirenApi api;
  private final UserSettings appState;
  private final MediaRepository libraryDao;
  private final MediaStoreReader itemCache;

  public AlbumSearchPresenter() {
    // Each cast throws ClassCastException if the bean stored under that key has a different type.
    appState = (UserSettings) App.getInstance().getBean("app_state");
    api = (LorrirenApi) App.getInstance().getBean("api");
    libraryDao = (MediaRepository) App.getInstance().getBean("lib_dao");
    itemCache = new MediaStoreReader(App.getInstance());
  }

  /**
   * Only the subscribe scheduler is set here. Unlike the other presenters, no rx.android.schedulers.AndroidSchedulers.mainThread() step
   * is chained, so callers add their own delivery scheduler.
   */
  public rx.Observable<Pair<Setting, List<MosaicSection>>> searchAlbums(String keyword) {
    return rx.Observable.create(new DuplicateListOnSubscribe(this, keyword))
        .subscribeOn(rx.schedulers.Schedulers.io());
  }

  public rx.Observable<Integer> countMedia(List<Media> medias) {
    // Returns whatever Integer stream MediaActions.deleteMediaPermanently produces for these
    // media.
    return MediaActions.deleteMediaPermanently(medias, api, libraryDao, itemCache);
  }
}
