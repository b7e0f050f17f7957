package lorriren.model.cache;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs on its own thread once the preview is shown, and hands the full-size load back to the main
 * thread through FallbackRetryTask.
 */
class FallbackRetryHolder implements Runnable {
  final FallbackPreviewListener listener;

  FallbackRetryHolder(FallbackPreviewListener listener) {
    this.listener = listener;
  }

  @Override public void run() {
    new Handler(Looper.getMainLooper()).post(new FallbackRetryTask(this));
  }
}
