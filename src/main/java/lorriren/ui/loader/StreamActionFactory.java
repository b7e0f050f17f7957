/*
 * Builds ProgressSubscriber instances bound to the stored Context and the caller's ProgressDialog.
 * Forward and add tasks set an error string and pass each SelectionCounts to a handler that shows
 * the matching toast; createTask sets error and success strings, and newStreamTask adds neither.
 */
package lorriren.ui.loader;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.zhujing.everphotoly.R;

import lorriren.model.ex.api.data.NStream;
import lorriren.ui.select.SelectionCounts;
import lorriren.util.rx.dialog.ProgressSubscriber;

public final class StreamActionFactory {

  /**
   * Package-private, so the result handlers can read it for toasts and strings.
   */
  @NonNull Context context;

  public StreamActionFactory(@NonNull Context context) {
    this.context = context;
  }

  public ProgressSubscriber<SelectionCounts> forwardTask(ProgressDialog dialog) {
    return new ProgressSubscriber<SelectionCounts>(context,
        dialog).setErrorMessage(R.string.forward_fail).setNextAction(new ForwardResultHandler(this));
  }

  public ProgressSubscriber<SelectionCounts> addTask(ProgressDialog dialog) {
    return new ProgressSubscriber<SelectionCounts>(context,
        dialog).setErrorMessage(R.string.add_fail).setNextAction(new AddResultHandler(this));
  }

  public ProgressSubscriber<NStream> createTask(ProgressDialog dialog) {
    return new ProgressSubscriber<NStream>(context, dialog).setErrorMessage(R.string.create_fail)
        .setSuccessMessage(R.string.create_success);
  }

  public ProgressSubscriber<NStream> newStreamTask(ProgressDialog dialog) {
    return new ProgressSubscriber<>(context, dialog);
  }
}
