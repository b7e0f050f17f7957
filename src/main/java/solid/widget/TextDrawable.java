package solid.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * This Drawable can be used to render text instead of an image.
 */
public class TextDrawable extends Drawable
{
	/**
	 * These match the android:typeface enum values that typefaceIndex is compared against; 0
	 * (normal) and absent both leave the typeface null.
	 */
	private static final int SANS = 1;
	private static final int SERIF = 2;
	private static final int MONOSPACE = 3;

	private static final int[] appearanceAttrs = new int[]{android.R.attr.textAppearance};

	/**
	 * The switch in the constructor uses positions in this array as indices 0 to 3, so the order
	 * must stay in step with it.
	 */
	private static final int[] textAttrs = new int[]{
		android.R.attr.textSize,
		android.R.attr.typeface,
		android.R.attr.textStyle,
		android.R.attr.textColor
	};

	private ColorStateList textColors;
	private TextPaint paint = null;
	private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
	private Rect bounds;
	private StaticLayout layout;
	private Path path;
	private CharSequence text = "";
	private Resources resources;


	/**
	 * Creates a new text drawable.
	 */
	public TextDrawable(Context context)
	{
		resources = context.getResources();

		bounds = new Rect();
		paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint.density = resources.getDisplayMetrics().density;
		paint.setDither(true);

		// Default text size in pixels
		int textSize = 15;

		// Reads the theme's textAppearance resource id. -1 means none, which keeps the defaults of
		// 15 px, opaque black and the default typeface.
		TypedArray a = context.getTheme().obtainStyledAttributes(appearanceAttrs);
		int ap = a.getResourceId(0, -1);
		a.recycle();
		TypedArray appearance = null;

		if (ap != -1)
		{
			appearance = context.obtainStyledAttributes(ap, textAttrs);
		}

		ColorStateList textColor = null;
		int typefaceIndex = -1;
		int styleIndex = -1;

		if (appearance != null)
		{
			for (int i = 0; i < appearance.getIndexCount(); i++)
			{
				int index = appearance.getIndex(i);

				switch (index)
				{
					case 0:
						textSize = appearance.getDimensionPixelSize(index, textSize);
						break;
					case 1:
						typefaceIndex = appearance.getInt(index, typefaceIndex);
						break;
					case 2:
						styleIndex = appearance.getInt(index, styleIndex);
						break;
					case 3:
						textColor = appearance.getColorStateList(index);
						break;
				}
			}

			appearance.recycle();
		}

		// Opaque black is used when the appearance supplies no color.
		setTextColor(textColor == null ? ColorStateList.valueOf(0xFF000000) : textColor);
		setTextSizePx(textSize);

		Typeface typeface = null;
		switch (typefaceIndex)
		{
			case SANS:
				typeface = Typeface.SANS_SERIF;
				break;

			case SERIF:
				typeface = Typeface.SERIF;
				break;

			case MONOSPACE:
				typeface = Typeface.MONOSPACE;
				break;
		}

		// A style of -1, meaning absent, takes the branch that clears fake bold and skew.
		setTypefaceStyle(typeface, styleIndex);
	}


	/**
	 * Sets the text to display. Requires a complete re-render, so don't call too often.
	 *
	 * @param text Text to display. Passing NULL will be converted to empty string.
	 */
	public void setText(CharSequence text)
	{
		this.text = text == null ? "" : text;
		updateLayout();
	}


	/**
	 * Sets the text size for rendering.
	 *
	 * @param unit Desired dimension unit.
	 * @param size Desired size in the given units.
	 */
	public void setTextSize(int unit, float size)
	{
		// Converts to pixels with the display metrics; for example, 16 sp at a scaled density of 2
		// gives 32 px.
		setTextSizePx(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
	}


	/**
	 * Sets the text size for rendering.
	 */
	private void setTextSizePx(float size)
	{
		// An unchanged size skips the layout rebuild.
		if (size != paint.getTextSize())
		{
			paint.setTextSize(size);
			updateLayout();
		}
	}


	/**
	 * Sets the typeface in which the text should be displayed.
	 */
	public void setTypeface(Typeface typeface)
	{
		// Typefaces are compared by reference, so an equal but distinct instance still rebuilds
		// the layout.
		if (paint.getTypeface() != typeface)
		{
			paint.setTypeface(typeface);
			updateLayout();
		}
	}


	/**
	 * Sets the typeface and style in which the text should be displayed, and turns on the fake bold and italic bits if
	 * needed.
	 */
	public void setTypefaceStyle(Typeface typeface, int style)
	{
		if (style > 0)
		{
			if (typeface == null)
			{
				typeface = Typeface.defaultFromStyle(style);
			}
			else
			{
				typeface = Typeface.create(typeface, style);
			}

			setTypeface(typeface);

			// now compute what (if any) algorithmic styling is needed
			int typefaceStyle = typeface != null ? typeface.getStyle() : 0;
			// Only styles the typeface lacks are faked. For example, requesting BOLD_ITALIC on a
			// typeface that reports only BOLD leaves ITALIC, so only the skew is applied.
			int need = style & ~typefaceStyle;
			paint.setFakeBoldText((need & Typeface.BOLD) != 0);
			paint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
		}
		else
		{
			paint.setFakeBoldText(false);
			paint.setTextSkewX(0);
			setTypeface(typeface);
		}
	}


	/**
	 * Sets the text color for all the states (normal, selected, focused) to be this color.
	 */
	public void setTextColor(int color)
	{
		setTextColor(ColorStateList.valueOf(color));
	}


	/**
	 * Sets the text color.
	 */
	public void setTextColor(ColorStateList colors)
	{
		textColors = colors;
		updateColorForState(getState());
	}


	private void updateLayout()
	{
		if (path != null)
		{
			layout = null;
			bounds.setEmpty();
		}
		else
		{
			// can ceil here because there really isn't any text wrapping, this is more for
			// the case when a width is specified for layout
			int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
			layout = new StaticLayout(text, paint, width, alignment, 1, 0, false);
			// Bounds take the text's size, so the intrinsic size follows the text until
			// onBoundsChange replaces it.
			bounds.set(0, 0, layout.getWidth(), layout.getHeight());
		}

		invalidateSelf();
	}


	private boolean updateColorForState(int[] state)
	{
		// States the list does not cover fall back to opaque white. The return value is true only
		// when the paint changed, which tells Drawable a redraw is needed.
		int color = textColors.getColorForState(state, 0xFFFFFFFF);

		if (paint.getColor() != color)
		{
			paint.setColor(color);
			return true;
		}

		return false;
	}


	@Override
	protected void onBoundsChange(Rect bounds)
	{
		// From here on, the intrinsic width and height report the assigned bounds rather than the
		// text size, until the next updateLayout.
		this.bounds.set(bounds);
	}


	@Override
	public boolean isStateful()
	{
		return textColors.isStateful();
	}


	@Override
	protected boolean onStateChange(int[] state)
	{
		return updateColorForState(state);
	}


	@Override
	public int getIntrinsicHeight()
	{
		// -1 reports no intrinsic size, which is the case whenever the bounds are empty.
		return bounds.isEmpty() ? -1 : bounds.bottom - bounds.top;
	}


	@Override
	public int getIntrinsicWidth()
	{
		return bounds.isEmpty() ? -1 : bounds.right - bounds.left;
	}


	@Override
	public void draw(Canvas canvas)
	{
		Rect bounds = getBounds();
		// Saving and restoring keeps the translation to the bounds origin from carrying over to
		// later drawing on the canvas.
		int saveCount = canvas.save();
		canvas.translate(bounds.left, bounds.top);

		if (path == null)
		{
			layout.draw(canvas);
		}
		else
		{
			canvas.drawTextOnPath(text.toString(), path, 0, 0, paint);
		}

		canvas.restoreToCount(saveCount);
	}


	@Override
	public void setAlpha(int alpha)
	{
		if (paint.getAlpha() != alpha)
		{
			paint.setAlpha(alpha);
		}
	}


	@Override
	public int getOpacity()
	{
		return PixelFormat.TRANSLUCENT;
	}


	@Override
	public void setColorFilter(ColorFilter colorFilter)
	{
		if (paint.getColorFilter() != colorFilter)
		{
			paint.setColorFilter(colorFilter);
		}
	}
}
