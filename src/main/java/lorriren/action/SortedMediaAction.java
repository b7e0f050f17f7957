/*
 * Lists the local items in one directory, sorts a copy of that list with mediaDateComparator and
 * emits it once as a List of Media.
 */
package lorriren.action;

import rx.Observable;
import rx.Subscriber;

import lorriren.model.contact.MediaStoreReader;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.util.grouping.MediaComparators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SortedMediaAction implements Observable.OnSubscribe {
  final MediaStoreReader db;
  final String key;

  SortedMediaAction(MediaStoreReader db, String key) {
    this.db = db;
    this.key = key;
  }

  @Override
  public void call(Object o) {
    Subscriber<? super List<Media>> subscriber = (Subscriber) o;
    List<LocalMedia> localMediaList = db.listInDirectory(key);
    // Sorting a new ArrayList leaves the list returned by listInDirectory in its original order
    // and widens the element type from LocalMedia to Media.
    ArrayList<Media> sortedList = new ArrayList<>(localMediaList);
    Collections.sort(sortedList, MediaComparators.mediaDateComparator);
    subscriber.onNext(sortedList);
    subscriber.onCompleted();
  }
}
