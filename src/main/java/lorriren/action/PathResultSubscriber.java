/*
 * Forwards each path resolved by ApiRequests.resolveMediaPath to MediaPathAction's subscriber and
 * completes that subscriber right after the first one.
 */
package lorriren.action;

import lorriren.util.rx.dialog.LoggingSubscriber;

import rx.Subscriber;

class PathResultSubscriber extends LoggingSubscriber<String> {
  final MediaPathAction parent;
  final Subscriber subscriber;
  PathResultSubscriber(MediaPathAction mediaPathAction, Subscriber subscriber) {
    this.parent = mediaPathAction;
    this.subscriber = subscriber;
  }

  @Override
  public void onNext(String s) {
    subscriber.onNext(s);
    subscriber.onCompleted();
  }
}
