/*
 * An ImageView whose measured size keeps a fixed integer ratio: one side comes from normal
 * measuring and the other is derived from it, with the ratio and the leading side read from XML
 * attributes.
 */
package solid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zhujing.everphotoly.R;

public class ProportionImageView extends ImageView
{

	private int widthProportion;
	private int heightProportion;
	/**
	 * Chooses which measured side is kept as measured.
	 */
	private boolean useWidthProportion = true;


	public ProportionImageView(Context context)
	{
		super(context);
		applyAttributes(context, null);
	}


	public ProportionImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		applyAttributes(context, attrs);
	}


	public ProportionImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		applyAttributes(context, attrs);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Integer math: a 4:3 ratio with a measured width of 400 gives a height of 400 * 3 / 4 =
		// 300; a zero proportion in the divisor throws ArithmeticException.
		if (useWidthProportion)
		{
			// height follows the width
			setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * heightProportion / widthProportion);
		}
		else
		{
			// width follows the height
			setMeasuredDimension(getMeasuredHeight() * widthProportion / heightProportion, getMeasuredHeight());
		}
	}


	private void applyAttributes(Context context, AttributeSet set)
	{
		if (set != null)
		{
			TypedArray attr = context.getTheme().obtainStyledAttributes(set,
				R.styleable.ProportionImageView,
				0, 0
			);
			widthProportion = attr.getInt(R.styleable.ProportionImageView_widthProportion, 1);
			heightProportion = attr.getInt(R.styleable.ProportionImageView_heightProportion, 1);
			useWidthProportion = attr.getBoolean(R.styleable.ProportionImageView_useWidthProportion, true);
			attr.recycle();
		}
		else
		{
			// Without attributes the ratio is 1:1 and width leads, giving a square.
			widthProportion = heightProportion = 1;
		}

	}

}
