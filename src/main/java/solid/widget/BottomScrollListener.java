/*
 * Calls onLoadMore when scrolling comes to rest with the last adapter item on screen. The
 * constructor fixes the layout kind from the view's layout manager, onScrolled stores the last
 * visible position for that kind, and onScrollStateChanged checks the stored position against the
 * item count on each state change.
 */
package solid.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import solid.e.Logger;

public class BottomScrollListener extends RecyclerView.OnScrollListener
{

	protected int layoutType = 0;
	private String TAG = getClass().getSimpleName();
	private int scrollState  = RecyclerView.SCROLL_STATE_IDLE;
	private int[] lastVisiblePositions;
	/**
	 * Last visible adapter position from the latest onScrolled call; it stays 0 until the first
	 * scroll, so a one-item list already counts as at the bottom.
	 */
	private int lastVisiblePosition;


	public BottomScrollListener(RecyclerView rv)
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
				lastVisiblePosition = llm.findLastVisibleItemPosition();
				break;

			case 2:
				GridLayoutManager glm = (GridLayoutManager) lm;
				lastVisiblePosition = glm.findLastVisibleItemPosition();
				break;

			case 3:
				StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) lm;

				// Allocated once, one slot per span, and reused on every scroll.
				if (lastVisiblePositions == null)
				{
					lastVisiblePositions = new int[sglm.getSpanCount()];
				}

				sglm.findLastVisibleItemPositions(lastVisiblePositions);
				// Each span reports its own last position and the bottom-most item is the largest,
				// e.g. spans [7, 9, 8] give 9.
				lastVisiblePosition = findMax(lastVisiblePositions);
				break;
		}
	}


	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState)
	{
		super.onScrollStateChanged(recyclerView, newState);

		RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
		int visibleItems = lm.getChildCount();
		int totalItems = lm.getItemCount();

		this.scrollState = newState;

		// Fires only on settling to idle with children laid out; with 20 items, a last position of
		// 19 satisfies 19 >= 19.
		if (visibleItems > 0 && this.scrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition >= totalItems - 1)
		{
			onLoadMore();
		}
	}


	/**
	 * The default only logs; override it to react to the bottom being reached.
	 */
	public void onLoadMore()
	{
		Logger.log(TAG, "is onBottom");
	}


	/**
	 * Seeds the maximum with the first entry, so an empty array throws.
	 */
	private int findMax(int[] lastVisibleItemPositions)
	{
		int max = lastVisibleItemPositions[0];

		for (final int value : lastVisibleItemPositions)
		{
			if (value > max)
			{
				max = value;
			}
		}

		return max;
	}


}
