/*
 * Receives a face target from the dialog's selection observable and emits it to the subscriber of
 * PickFaceAction. It then completes that subscriber and dismisses the dialog.
 */
package lorriren.action;

import rx.functions.Action1;
import rx.Subscriber;

import lorriren.ui.dialog.PickFaceTargetDialog;
import lorriren.ui.select.FaceTarget;

class PickFaceResultListener implements Action1<FaceTarget> {
  final PickFaceAction parent;
  final Subscriber subscriber;
  final PickFaceTargetDialog dialog;

  PickFaceResultListener(PickFaceAction pickFaceAction, Subscriber subscriber, PickFaceTargetDialog pickFaceTargetDialog) {
    this.parent = pickFaceAction;
    this.subscriber = subscriber;
    this.dialog = pickFaceTargetDialog;
  }

  @Override
  public void call(FaceTarget faceTarget) {
    onFacePicked(faceTarget);
  }

  public void onFacePicked(FaceTarget faceTarget) {
    // Emission and completion come before dismiss, so the subscriber already has the target when
    // the dialog closes.
    subscriber.onNext(faceTarget);
    subscriber.onCompleted();
    dialog.dismiss();
  }
}
