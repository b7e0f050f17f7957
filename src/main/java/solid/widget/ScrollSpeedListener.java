/*
 * Turns vertical scroll callbacks into a mode value, 1 for slow and 0 for fast, by timing
 * successive dy samples. onScrolled decides when to sample, updateSpeed computes the speed and
 * replaces the stored sample, and onScrollStateChanged clears the samples when scrolling stops.
 */
package solid.widget;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

/**
 * Tracks the scroll speed of a RecyclerView and reports a scroll mode.
 */
public class ScrollSpeedListener extends RecyclerView.OnScrollListener
{
	/**
	 * Uptime in ms of the last sample; 0 means no sample since the last idle.
	 */
	private long lastTime;
	private int lastOffset;
	private int mode;
	private int threshold;
	private int speed;
	private int lastState;


	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		super.onScrolled(recyclerView, dx, dy);

		long newTime = SystemClock.uptimeMillis();
		long delta = newTime - lastTime;
		int offset = dy;
		int offsetDelta = Math.abs(offset - lastOffset);

		// Skipping equal timestamps keeps updateSpeed from dividing by zero.
		if (0 == delta)
		{
			return;
		}
		else if (offsetDelta < 10 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && mode != RecyclerView.SCROLL_STATE_DRAGGING)
		{
			// slow dragging
			setMode(recyclerView, updateSpeed(offset, newTime, delta, offsetDelta));
		}
		else if (offsetDelta >= 5 && delta >= 100)
		{
			// The first sample after idle only seeds the stored time and offset.
			if (0 == lastTime)
			{
				lastOffset = offset;
				lastTime = newTime;
				setMode(recyclerView, 0);
			}
			else
			{
				setMode(recyclerView, updateSpeed(offset, newTime, delta, offsetDelta));
			}
		}
	}


	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState)
	{
		// reset tracking when scrolling stops
		if (newState == RecyclerView.SCROLL_STATE_IDLE)
		{
			lastTime = 0;
			lastOffset = 0;
			speed = 0;
			setMode(recyclerView, 1);
		}

		// dragging again after settling
		if (RecyclerView.SCROLL_STATE_DRAGGING == newState && RecyclerView.SCROLL_STATE_SETTLING == lastState)
		{
			setMode(recyclerView, 1);
		}

		lastState = newState;
	}


	public void setMode(RecyclerView recyclerView, int newMode)
	{
		this.mode = newMode;
	}


	/**
	 * Calculates the current speed. Returns 1 if the speed is below the threshold, else 0.
	 *
	 * @return 1 when scrolling slow, 0 otherwise
	 */
	private int updateSpeed(int offset, long newTime, long delta, int offsetDelta)
	{
		// Pixels per second: a change of 30 over 100 ms gives 300.
		int currentSpeed = (int) (offsetDelta * 1000 / delta);
		// Slow needs both this reading and its average with the previous one to be below the
		// threshold.
		boolean scrollingSlow = currentSpeed < threshold && (speed + currentSpeed) / 2 < threshold;

		lastTime = newTime;
		lastOffset = offset;
		speed = currentSpeed;

		return scrollingSlow ? 1 : 0;
	}
}
