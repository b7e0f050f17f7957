/*
 * Frame layout that tells a PagingCallback about its height changes and about back-key presses
 * that arrive before the input method handles them. Both events are posted to a Handler as
 * ImeHeightRunnable or ImeHideRunnable instead of calling the callback directly, so the work runs
 * after the current size change or key dispatch has finished. getWindowHeight exposes the default
 * display's height.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import solid.e.Logger;

public class ImeFrameLayout extends FrameLayout {

  PagingCallback imeListener;
  /**
   * Bound to the looper of the thread that constructs the view, so posted runnables run on that
   * thread.
   */
  private Handler handler = new Handler();

  public ImeFrameLayout(Context context) {
    super(context);
  }

  public ImeFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ImeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setOnImeEventListener(PagingCallback listener) {
    this.imeListener = listener;
  }

  @Override
  protected void onSizeChanged(final int w, final int h, int oldw, final int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (Logger.isEnabled()) {
      Logger.debug("ImeFrameLayout",
          String.format("h-oldh=%d,     (w=%d, h=%d, oldw=%d, oldh=%d)", h - oldh, w, h, oldw,
              oldh));
    }
    if (imeListener != null) {
      // Old and new heights are passed along; nothing is posted while no listener is set.
      handler.post(new ImeHeightRunnable(this, oldh, h));
    }
  }

  @Override public boolean dispatchKeyEventPreIme(KeyEvent event) {
    if (Logger.isEnabled()) {
      Logger.debug("ImeFrameLayout", "dispatchKeyEventPreIme(" + event + ")");
    }
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      // Intercept the back key to know when to hide the IME.
      KeyEvent.DispatcherState state = getKeyDispatcherState();
      if (state != null) {
        // The first down press is consumed and tracked so the matching release can be recognised;
        // repeated downs fall through to normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
          state.startTracking(event, this);
          return true;
        } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()
            && state.isTracking(event)) {
          // A tracked release is consumed even when no listener is set, so the back key never
          // reaches further handlers in that case.
          if (imeListener != null) {
            handler.post(new ImeHideRunnable(this));
          }
          return true;
        }
      }
    }
    return super.dispatchKeyEventPreIme(event);
  }

  final int getWindowHeight() {
    WindowManager windowManager =
        (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    Display d = windowManager.getDefaultDisplay();
    return d.getHeight();
  }
}
