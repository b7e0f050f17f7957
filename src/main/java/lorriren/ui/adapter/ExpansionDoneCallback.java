/*
 * Action1 subscriber for the hint dialog: each emitted value, cast to Void, becomes a null onNext
 * on the adapter's signal stream.
 */
package lorriren.ui.adapter;

class ExpansionDoneCallback implements rx.functions.Action1 {
  final ExpansionClickListener parent;

  ExpansionDoneCallback(ExpansionClickListener parent) {
    this.parent = parent;
  }

  @Override public void call(Object result) {
    onDone((Void) result);
  }

  public void onDone(Void result) {
    parent.adapter.signal.onNext(null);
  }
}
