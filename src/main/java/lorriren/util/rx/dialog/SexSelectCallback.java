package lorriren.util.rx.dialog;

import android.view.View;

import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;

class SexSelectCallback implements MaterialDialog.ListCallback {
  final SexPickerAction owner;
  final Subscriber subscriber;

  SexSelectCallback(SexPickerAction owner, Subscriber subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  // Maps the picked row to a sex code: first row 1, second row 2, anything else 3.
  @Override
  public void onSelection(MaterialDialog dialog, View view, int i, CharSequence charSequence) {
    // SexPickerAction offers only two rows, so 3 appears only if that list grows.
    int sex = 3;
    switch (i) {
      case 0:
        sex = 1;
        break;
      case 1:
        sex = 2;
        break;
    }
    // Exactly one value is emitted per selection, followed by onCompleted.
    subscriber.onNext(Integer.valueOf(sex));
    subscriber.onCompleted();
  }
}
