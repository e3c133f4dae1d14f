/*
 * TextView with the same bold-or-regular font asset choice as AISButton, skipped in layout-editor
 * preview and left unchanged under Robolectric. On tablets it turns off font padding and adds
 * bottom padding taken from a dimension resource.
 */
package com.cylatra.lib.allforone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.RobolectricChecker;

public class AISTextView extends TextView
{
	private int[] attributes = {android.R.attr.textStyle};

	public AISTextView(Context context)
	{
		super(context);
		init(context, null);
	}

	public AISTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public AISTextView(Context context, AttributeSet attrs)
	{
		// This constructor keeps the platform's default text view style by not passing one.
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs)
	{
		if (!isInEditMode())
		{
			int attrTextStyle = 0;
			if (attrs != null)
			{
				TypedArray typedArray = context.obtainStyledAttributes(attrs, attributes);
				attrTextStyle = typedArray.getInt(0, 0);
				typedArray.recycle();
			}

			Typeface oldTypeface = getTypeface();
			if (!RobolectricChecker.isRoboUnitTest())
			{
				// Example: textStyle="bold" (1) selects the Med font; "italic" (2) has no bold bit
				// and gets Regular.
				if ((oldTypeface != null && (oldTypeface.getStyle() & Typeface.BOLD) == Typeface.BOLD) || (attrTextStyle & Typeface.BOLD) == Typeface.BOLD)
				{
					oldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DBHelvethaicaAISX-65Med.ttf");
				}
				else
				{
					oldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DBHelvethaicaAISX-55Regular.ttf");
				}
			}

			int textStyle = Typeface.NORMAL;
			if (context.getResources().getBoolean(R.bool.is_tablet))
			{
				setIncludeFontPadding(false);
				// getDimension returns pixels for the current density, and the cast drops any
				// fraction, so 10.5 px becomes 10.
				int extraPadding = (int) getResources().getDimension(R.dimen.default_custom_font_padding_bottom);
				setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + extraPadding);
			}
			setTypeface(oldTypeface, textStyle);
		}
	}
}
