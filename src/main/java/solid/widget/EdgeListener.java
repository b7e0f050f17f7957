package solid.widget;

/**
 * Callback for reaching an edge of a list.
 */
public interface EdgeListener
{
	/**
	 * Called when the edge of the list is reached
	 */
	void onEdgeReached();
}
