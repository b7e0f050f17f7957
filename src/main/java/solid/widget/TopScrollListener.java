/*
 * Calls onTop, and through it onEdgeReached, when scrolling comes to rest with adapter position 0
 * on screen. The constructor fixes the layout kind, onScrolled stores the first visible position
 * for that kind, and onScrollStateChanged checks that position on each state change; subclasses
 * supply onEdgeReached.
 */
package solid.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import solid.e.Logger;

public abstract class TopScrollListener extends RecyclerView.OnScrollListener implements EdgeListener
{
	protected int layoutType = 0;
	private String TAG = getClass().getSimpleName();
	private int scrollState  = RecyclerView.SCROLL_STATE_IDLE;
	private int[] firstVisiblePositions;
	/**
	 * Stays 0 until the first scroll, so an idle state before any scrolling counts as the top.
	 */
	private int firstVisiblePosition;


	public TopScrollListener(RecyclerView rv)
	{
		RecyclerView.LayoutManager lm = rv.getLayoutManager();

		if (layoutType == 0)
		{
			if (lm instanceof LinearLayoutManager)
			{
				layoutType = 1;
			}
			else if (lm instanceof GridLayoutManager)
			{
				layoutType = 2;
			}
			else if (lm instanceof StaggeredGridLayoutManager)
			{
				layoutType = 3;
			}
			else
			{
				throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
			}
		}
	}


	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		super.onScrolled(recyclerView, dx, dy);

		RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

		switch (layoutType)
		{
			case 1:
				LinearLayoutManager llm = (LinearLayoutManager) lm;
				firstVisiblePosition = llm.findFirstVisibleItemPosition();
				break;

			case 2:
				GridLayoutManager glm = (GridLayoutManager) lm;
				firstVisiblePosition = glm.findFirstVisibleItemPosition();
				break;

			case 3:
				StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) lm;

				if (firstVisiblePositions == null)
				{
					firstVisiblePositions = new int[sglm.getSpanCount()];
				}

				sglm.findFirstVisibleItemPositions(firstVisiblePositions);
				// The topmost item is the smallest valid position across spans.
				firstVisiblePosition = findMin(firstVisiblePositions);
				break;
		}
	}


	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState)
	{
		super.onScrollStateChanged(recyclerView, newState);

		RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
		int visibleItems = lm.getChildCount();

		this.scrollState = newState;

		// Requires laid-out children, so an empty list never reports the top.
		if (visibleItems > 0 && this.scrollState == RecyclerView.SCROLL_STATE_IDLE && firstVisiblePosition == 0)
		{
			onTop();
		}
	}


	public void onTop()
	{
		// Logs, then hands off to the subclass callback.
		Logger.log(TAG, "on top");
		onEdgeReached();
	}


	/**
	 * Skips negative entries, which spans without a visible item can report: [-1, 3, 0] seeds -1,
	 * takes 3 because the minimum is still negative, then takes 0. If every entry is negative the
	 * first is returned; an empty array throws.
	 */
	private int findMin(int[] firstVisibleItemPositions)
	{
		int min = firstVisibleItemPositions[0];

		for (final int value : firstVisibleItemPositions)
		{
			if (value >= 0 && (min < 0 || value < min))
			{
				min = value;
			}
		}

		return min;
	}


}
