/*
 * An ImageView whose height always matches its measured width.
 */
package solid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView
{

	public SquareImageView(Context context)
	{
		super(context);
	}


	public SquareImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}


	public SquareImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Normal measuring runs first to settle the width; its height result is then discarded, so
		// a 200 px wide view becomes 200 by 200.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth()); // Snap to width
	}
}
