package solid.widget;

import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Static helpers that read positions and counts from the layout manager. Each throws a
 * RuntimeException for any other manager, including a null one, since null fails every instanceof
 * check.
 */
public class RecyclerViewUtils
{

	/**
	 * Find the highest & lowest values currently visible
	 *
	 * @param rv RecyclerView to find visible range of
	 * @return Pair                Pair.first = lowest value; Pair.second = highest value
	 */
	public static Pair<Integer, Integer> getVisibleRange(RecyclerView rv)
	{
		RecyclerView.LayoutManager lm = rv.getLayoutManager();
		Pair<Integer, Integer> result;

		if (lm instanceof LinearLayoutManager)
		{
			LinearLayoutManager llm = (LinearLayoutManager) lm;

			result = new Pair<>(llm.findFirstVisibleItemPosition(), llm.findLastVisibleItemPosition());
		}
		else if (lm instanceof GridLayoutManager)
		{
			GridLayoutManager glm = (GridLayoutManager) lm;

			result = new Pair<>(glm.findFirstVisibleItemPosition(), glm.findLastVisibleItemPosition());
		}
		else if (lm instanceof StaggeredGridLayoutManager)
		{

			StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) lm;

			// One array serves both queries: the last positions are reduced to their maximum
			// before the first positions overwrite them.
			int[] positions = new int[sglm.getSpanCount()];
			sglm.findLastVisibleItemPositions(positions);
			int max = findMax(positions);

			sglm.findFirstVisibleItemPositions(positions);
			int min = findMin(positions);

			// For example, last positions 10 and 12 with first positions 4 and 2 give (2, 12).
			result = new Pair<>(min, max);
		}
		else
		{
			throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager, StaggeredGridLayoutManager");
		}

		return result;
	}


	/**
	 * How many items are in the adapter
	 *
	 * @param rv      RecyclerView to get the adapter items count of
	 * @return        item count of the adapter
	 */
	public static int getItemCount(RecyclerView rv)
	{
		RecyclerView.LayoutManager lm = rv.getLayoutManager();
		int result = 0;

		// Every branch calls the same LayoutManager method; the type checks only serve to reject
		// other managers.
		if (lm instanceof LinearLayoutManager)
		{
			LinearLayoutManager llm = (LinearLayoutManager) lm;

			result = llm.getItemCount();
		}
		else if (lm instanceof GridLayoutManager)
		{
			GridLayoutManager glm = (GridLayoutManager) lm;

			result = glm.getItemCount();
		}
		else if (lm instanceof StaggeredGridLayoutManager)
		{
			StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) lm;

			result = sglm.getItemCount();
		}
		else
		{
			throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager, StaggeredGridLayoutManager");
		}

		return result;
	}


	/**
	 * Calculates the fraction of already scrolled content.
	 *
	 * @return Fraction how much has been scrolled: 0 = top; 1 = bottom
	 */
	public static float getScrollFraction(RecyclerView view)
	{
		int offset = view.computeVerticalScrollOffset();   // already scrolled number of pixels
		int extent = view.computeVerticalScrollExtent();   // height of visible area

		// Scrollable distance is range minus extent; for example, offset 500, range 2000 and
		// extent 1000 give 0.5. Content no taller than the view makes the divisor 0, and float
		// division then yields NaN or infinity.
		return (float) offset / (view.computeVerticalScrollRange() - extent); // will reach 1 at bottom, not earlier
	}


	/**
	 * Expects a non-empty array; the first element seeds the result.
	 */
	private static int findMax(int[] last)
	{
		int result = last[0];

		for (int value : last)
		{
			result = (value > result) ? value : result;
		}

		return result;
	}


	private static int findMin(int[] first)
	{
		int result = first[0];

		for (int value : first)
		{
			result = (value >= 0 && (result < 0 || value < result)) ? value : result;
		}

		return result;
	}

}
