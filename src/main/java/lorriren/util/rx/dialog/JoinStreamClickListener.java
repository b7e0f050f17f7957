/*
 * Handles the join button on the new-stream dialog: it closes the dialog, emits a StreamResult
 * with code 2 and no data, then completes, so the subscriber learns the user chose to join.
 */
package lorriren.util.rx.dialog;

import android.view.View;

import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;

class JoinStreamClickListener implements View.OnClickListener {
  final NewStreamAction owner;
  final MaterialDialog dialog;
  final Subscriber subscriber;

  JoinStreamClickListener(NewStreamAction owner, MaterialDialog dialog, Subscriber subscriber) {
    this.owner = owner;
    this.dialog = dialog;
    this.subscriber = subscriber;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
    this.subscriber.onNext(new StreamResult(2, null));
    this.subscriber.onCompleted();
  }
}
