/*
 * A FrameLayout forced to be square, with its height equal to its width.
 */
package solid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout
{
	public SquareFrameLayout(Context context)
	{
		super(context);
	}


	public SquareFrameLayout(Context context, AttributeSet set)
	{
		super(context, set);
	}


	public SquareFrameLayout(Context context, AttributeSet set, int style)
	{
		super(context, set, style);
	}


	/**
	 * Children are measured against an exact height equal to the given width, e.g. 300 wide gives
	 * them 300 tall, before the frame's own height is also set to the width.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// width was defined
		super.onMeasure(widthMeasureSpec,
			MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
		);

		// height will be equal to width
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
