/*
 * Runs when the delayed timer fires and marks media dirty through the observer's manager with the
 * media-observer trigger. The timer's tick value is ignored.
 */
package lorriren.app;

class DelayedImportAction implements rx.functions.Action1 {
  final MediaChangeObserver observer;

  DelayedImportAction(MediaChangeObserver owner) {
    this.observer = owner;
  }

  @Override
  public void call(Object o) {
    triggerMediaRefresh((Long) o);
  }

  public void triggerMediaRefresh(Long aLong) {
    observer.owner.dirtyMarker.trigger(SyncTrigger.MEDIA_OBSERVER);
  }
}
