/*
 * Turns a stream of touch events into scroll, scale and fling callbacks. Every event goes first to
 * a ScaleGestureDetector, whose listener reports pinches. The handler then tracks one active
 * pointer and starts a drag once movement passes the touch slop along an allowed axis. After that
 * it reports each move as a delta, and on release it reports a fling if the tracked velocity is
 * high enough. A VelocityTracker lives from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, and the
 * return value tells the caller whether a drag is in progress.
 */
package solid.d.b;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import solid.b.MotionEventUtils;

/**
 * Fires scaling, drag and fling events from touches
 */
public class TouchGestureHandler implements GestureHandler {

    private VelocityTracker velocityTracker;
    /**
     * In pixels per second; on release it is compared with the larger of the two velocity
     * components.
     */
    final float minFlingVelocity;
    final float touchSlop;

    protected final ScaleGestureDetector scaleDetector;

    protected GestureCallback listener;

    protected int scrollDirections;

    private boolean dragging;

    public TouchGestureHandler(Context context, int scrollDirections, float minFlingVelocity, GestureCallback listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = minFlingVelocity;
        this.touchSlop = configuration.getScaledTouchSlop();
        this.scrollDirections = scrollDirections;

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));

        this.listener = listener;
    }

    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Index of the active pointer within the current event; it is recomputed for each event and
     * read by getPointerX and getPointerY.
     */
    private int pointerIndex = 0;

    /**
     * Last reported position, not only the down position: each drag move advances it, so scroll
     * receives the change since the previous move.
     */
    float downX;
    float downY;

    boolean flinging;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every event reaches the scale detector before the drag logic, so its pinch state stays
        // current even during a drag.
        scaleDetector.onTouchEvent(event);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int pointerIndex = MotionEventUtils.getActionIndex(event.getAction());
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    // Moving the reference point to the remaining pointer keeps the next move from
                    // reporting a jump the size of the distance between the fingers.
                    downX = event.getX(newPointerIndex);
                    downY = event.getY(newPointerIndex);
                }
                break;
            }
        }

        // findPointerIndex can return -1 when the id is absent; the coordinate getters then fall
        // back to the primary pointer.
        pointerIndex = event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);

        int action = event.getAction();

        // This switch compares the raw action, so multi-pointer actions that carry an index bit
        // match no case.
        switch (action) {
            case MotionEvent.ACTION_DOWN: {

                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }

                downX = getPointerX(event);
                downY = getPointerY(event);

                dragging = false;
                flinging = false;

                break;
            }

            case MotionEvent.ACTION_MOVE: {

                float x = getPointerX(event);
                float y = getPointerY(event);

                float dx = x - downX;
                float dy = y - downY;

                // bit 2 of scrollDirections allows horizontal drags, bit 1 vertical ones
                if (!dragging && Math.sqrt(dx * dx + dy * dy) >= touchSlop) {
                    // For example, with touchSlop 8, dx 6 and dy 6 clear the slop (about 8.49),
                    // but neither axis wins because the magnitudes are equal, so no drag starts
                    // yet.
                    if ((scrollDirections & 2) != 0 && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                    }
                    if ((scrollDirections & 1) != 0 && Math.abs(dx) < Math.abs(dy)) {
                        dragging = true;
                    }
                }

                if (dragging) {
                    // dx and dy are measured from the last reported point, so after the first drag
                    // event they are per-event deltas.
                    listener.scroll(dx, dy);

                    downX = x;
                    downY = y;

                    // Apart from the down event, only drag moves feed the tracker, so the velocity
                    // reflects the drag.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {

                if (dragging && velocityTracker != null) {

                    downX = getPointerX(event);
                    downY = getPointerY(event);

                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000 /* 1 second =
                     * 1000 millis */);
                    float vX = velocityTracker.getXVelocity();
                    float vY = velocityTracker.getYVelocity();

                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        flinging = true;
                        // Velocities are negated before they are passed on; for example, vX -1200
                        // and vY 300 with a threshold of 1000 report a fling of 1200 and -300.
                        listener.fling(downX, downY, -vX, -vY);
                    }
                }

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;
            }
        }

        // Events count as consumed only once a drag has begun, so taps and moves within the slop
        // are left to the caller.
        return dragging;
    }

    float getPointerX(MotionEvent event) {
        try {
            // A bad index such as -1 throws here, and any exception falls back to the first
            // pointer's coordinate.
            return event.getX(pointerIndex);
        } catch (Exception ex) {
            return event.getX();
        }
    }

    float getPointerY(MotionEvent event) {
        try {
            return event.getY(pointerIndex);
        } catch (Exception ex) {
            return event.getY();
        }
    }
}
