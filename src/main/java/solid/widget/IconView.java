/*
 * An ImageView that tints its images with the tintColor attribute, both the drawable set from XML
 * at construction and any image set later through setImageResource.
 */
package solid.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zhujing.everphotoly.R;
import solid.e.ViewUtils;

public class IconView extends ImageView
{
	/**
	 * Set when the attribute resolves to a color state list; it takes priority over tintColor,
	 * which is read only when this is null.
	 */
	private ColorStateList tintColors;
	/**
	 * Single tint color; 0 means no tint, so a fully transparent tint cannot be chosen.
	 */
	private int tintColor;


	public IconView(Context context)
	{
		super(context);
		applyAttributes(context, null);
	}


	public IconView(Context context, AttributeSet set)
	{
		super(context, set);
		applyAttributes(context, set);
	}


	public IconView(Context context, AttributeSet set, int style)
	{
		super(context, set, style);
		applyAttributes(context, set);
	}


	@Override
	public void setImageResource(@DrawableRes int resId)
	{
		if (tintColors != null)
		{
			setImageDrawable(ViewUtils.getTintedDrawable(getContext(), tintColors, resId));
		}
		else if (tintColor != 0)
		{
			setImageDrawable(ViewUtils.getTintedDrawable(getContext(), tintColor, resId));
		}
		else
		{
			super.setImageResource(resId);
		}
	}


	private void applyAttributes(Context context, AttributeSet set)
	{
		if (set != null)
		{
			TypedArray attr = context.obtainStyledAttributes(set, R.styleable.IconView);
			tintColors = attr.getColorStateList(R.styleable.IconView_tintColor);

			if (tintColors == null)
			{
				tintColor = attr.getColor(R.styleable.IconView_tintColor, 0);
			}

			attr.recycle();
		}

		// The super constructor has already loaded any XML drawable, so it is retinted here; with
		// no tint it is left as is.
		if (tintColors != null)
		{
			setImageDrawable(ViewUtils.tintDrawable(tintColors, getDrawable()));
		}
		else if (tintColor != 0)
		{
			setImageDrawable(ViewUtils.tintDrawable(tintColor, getDrawable()));
		}
	}


}
