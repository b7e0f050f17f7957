/*
 * Backs a screen that edits one person or face cluster. It reads the person, the cluster and their
 * date-sorted media from the local library, and hands out Rx observables that tag media, find,
 * create or merge people, delete media and share them. The ids, api and libDao are package visible
 * so the OnSubscribe classes can read them, and FindPeopleOnSubscribe writes peopleId back. An id
 * of 0 means none. The find, create and merge observables set only the io scheduler, so callers
 * choose the thread that receives results.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.support.v4.util.ArrayMap;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.NetworkKit;
import lorriren.app.ObjectStore;
import lorriren.app.StreamMediaAdder;
import lorriren.action.MediaActions;
import lorriren.download.MediaDownloader;
import lorriren.model.MediaRepository;
import lorriren.model.data.Identifier;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.model.data.Person;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NCreatePeopleConfirm;
import lorriren.model.contact.MediaStoreReader;
import lorriren.ui.select.ActionResult;
import lorriren.ui.select.FaceTarget;
import lorriren.ui.select.MediaSelection;
import lorriren.util.AppNavigator;
import lorriren.util.grouping.MediaComparators;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import solid.e.ToastUtils;

public final class PeopleEditPresenter {

  //-- user's resources

  private final Activity activity;

  /**
   * Store that getSelectionState reads the selection flag and keys from.
   */
  private final ObjectStore shareBucket;

  /** local peoples */
  final MediaRepository libDao;
  private final MediaStoreReader clusterStore;

  private final StreamMediaAdder sessionAsyncKit;

  //-- remote api

  final LorrirenApi api;

  //-- editing objects

  long peopleId;
  /**
   * Id that AddMediaOnSubscribe tags the cloud and local media against.
   */
  final long targetId;
  /**
   * Source cluster. When it is non-zero, buildParams sends it as from_cluster_id in place of any
   * people id, and FindPeopleOnSubscribe removes it locally.
   */
  final long clusterId;

  public PeopleEditPresenter(Activity activity, long peopleId, long clusterId, long targetId) {
    this.activity = activity;

    libDao = (MediaRepository) App.getInstance().getBean("lib_dao");
    sessionAsyncKit = (StreamMediaAdder) App.getInstance().getBean("session_async_kit");
    shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
    api = (LorrirenApi) App.getInstance().getBean("api");

    // Built from the application context, so the reader does not hold the activity.
    clusterStore = new MediaStoreReader(activity.getApplicationContext());

    this.peopleId = peopleId;
    this.targetId = targetId;
    this.clusterId = clusterId;
  }

  // selection state

  public MediaSelection getSelectionState() {
    Boolean inSelection = (Boolean) shareBucket.take("share.in_selection");
    Set<MediaKey> selection = (Set<MediaKey>) shareBucket.take("share.media_selection");

    // Returns null when no in-selection flag is stored. Otherwise the flag and the stored key set,
    // which may itself be null, form the MediaSelection.
    return inSelection == null ? null : new MediaSelection(inSelection, selection);
  }

  // get asset

  public Person getPeople() {
    // 0 means no person, so no lookup is made.
    if (peopleId == 0) {
      return null;
    }
    return libDao.getPersonById(peopleId);
  }

  public Identifier getCluster() {
    if (clusterId == 0) {
      return null;
    }
    return libDao.getAlbumById(clusterId);
  }

  public List<Media> getSortedMedia(long clusterId) {
    // Copied first, so sorting never reorders the list the library returned.
    List<Media> medias = new ArrayList<>(libDao.getAlbumMedia(clusterId));
    Collections.sort(medias, MediaComparators.mediaDateComparator);
    return medias;
  }

  // edit photos

  public rx.Observable<Integer> countLocalMedia(List<? extends Media> medias) {
    // Returns MediaActions.deleteMediaPermanently over the given media, using the api, the local
    // library and the media store reader.
    return MediaActions.deleteMediaPermanently(medias, api, libDao, clusterStore);
  }

  public rx.Observable<Object> uploadMedia(Activity activity, ActionResult state, List<Media> medias) {
    return sessionAsyncKit.shareItems(activity, state, medias);
  }

  // move photos

  public rx.Observable<Void> addMediaToPeople(List<Media> selections) {
    // Runs AddPhotosOnSubscribe on an io thread and delivers on the main thread. Nothing happens
    // until subscription.
    return rx.Observable.create(new AddPhotosOnSubscribe(PeopleEditPresenter.this, selections)).subscribeOn(
        rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public rx.Observable<Void> addMediaToCluster(List<Media> selections) {
    // Same threading as addMediaToPeople, but it tags cloud and local media against targetId.
    return rx.Observable.create(new AddMediaOnSubscribe(PeopleEditPresenter.this, selections)).subscribeOn(
        rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  // set people

  public rx.Observable<Person> findPeople(FaceTarget target) {
    // The Person arrives on the io thread unless the caller adds observeOn.
    return rx.Observable.create(new FindPeopleOnSubscribe(PeopleEditPresenter.this, target)).subscribeOn(
        rx.schedulers.Schedulers.io());
  }

  public rx.Observable<NCreatePeopleConfirm> createPeople(FaceTarget target) {
    return rx.Observable.create(new CreatePeopleOnSubscribe(PeopleEditPresenter.this, target)).subscribeOn(
        rx.schedulers.Schedulers.io());
  }

  public rx.Observable<Person> mergePeople(long rawPeopleId, FaceTarget target) {
    // rawPeopleId is the existing person the target is merged into, and the one
    // MergePeopleOnSubscribe replaces locally.
    return rx.Observable.create(new MergePeopleOnSubscribe(
        PeopleEditPresenter.this, target, rawPeopleId)).subscribeOn(rx.schedulers.Schedulers.io());
  }

  /**
   * The first non-null field of the target, checked in the order people, user, contact, label,
   * gives the person key; a target with none of them adds no key. The source is the cluster if
   * clusterId is set, otherwise the person when addPeopleId is true. For example, a label-only
   * target with clusterId 0, peopleId 7 and addPeopleId true gives name and from_people_id=7.
   */
  Map<String, String> buildParams(FaceTarget target, boolean addPeopleId) {
    Map<String, String> params = new ArrayMap<>();
    // person key
    if (target.people != null) {
      params.put("target_people_id", String.valueOf(target.people.personId));
    } else if (target.user != null) {
      params.put("target_user_id", String.valueOf(target.user.id));
    } else if (target.contact != null) {
      // Only the first phone number is sent. A contact with no phones throws
      // IndexOutOfBoundsException.
      params.put("mobile", target.contact.phones.get(0));
      params.put("mobile_name", target.contact.name);
    } else if (target.label != null) {
      params.put("name", target.label);
    }

    // source key
    if (clusterId != 0) {
      params.put("from_cluster_id", String.valueOf(clusterId));
    } else if (peopleId != 0 && addPeopleId) {
      params.put("from_people_id", String.valueOf(peopleId));
    }

    return params;
  }

  // open dialog

  public void openPeopleForResult() {
    // Without a person nothing opens, and a person id missing from the library is ignored.
    if (peopleId == 0) {
      return;
    }
    Person person = libDao.getPersonById(peopleId);
    if (person != null) AppNavigator.openPeopleRegionLabel(activity, person.personId, 101);
  }

  public void openPeopleAlbum() {
    if (peopleId == 0) {
      return;
    }
    Person person = getPeople();
    // Only a person linked to a user account, with userId above 0, opens a profile.
    if (person != null && person.userId > 0) {
      AppNavigator.openProfile(activity, person.userId);
    }
  }

  // download photos

  public void downloadMedia(List<Media> medias) {
    MediaDownloader downloader = MediaDownloader.getInstance();
    NetworkKit networkKit = (NetworkKit) App.getInstance().getBean("network_spirit");
    // Offline shows a toast and downloads nothing. Mobile data asks first through
    // DownloadConfirmAction2. Wifi enqueues at once.
    if (!networkKit.isConnected()) {
      ToastUtils.showToast(activity, R.string.network_bad_info);
    } else if (!networkKit.isWifiConnected()) {
      RxDialogs.trafficWarning(activity)
          .subscribe(new DownloadConfirmAction2(this, downloader, medias));
    } else {
      downloader.enqueue(medias);
    }
  }
}
