/*
 * Button that swaps its typeface for one of two bundled font assets: the Med file when bold is
 * asked for by the current typeface or the textStyle attribute, otherwise the Regular file. On
 * tablets it also turns off font padding and adds 10 px of bottom padding. Nothing is changed in
 * layout-editor preview, and under Robolectric the typeface is kept.
 */
package com.cylatra.lib.allforone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.RobolectricChecker;

public class AISButton extends Button
{
	private int[] attributes = {android.R.attr.textStyle};

	public AISButton(Context context)
	{
		super(context);
		init(context, null);
	}

	public AISButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public AISButton(Context context, AttributeSet attrs)
	{
		// Passing buttonStyle keeps the platform button look when the view is inflated from XML.
		super(context, attrs, android.R.attr.buttonStyle);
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
				// Example: textStyle="bold|italic" is 3, and 3 & BOLD (1) equals 1, so the Med
				// font is chosen; "italic" alone is 2 and gets Regular.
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
				setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + 10);
			}
			// Style stays NORMAL, so the weight comes only from the chosen font file.
			setTypeface(oldTypeface, textStyle);
		}
	}
}
