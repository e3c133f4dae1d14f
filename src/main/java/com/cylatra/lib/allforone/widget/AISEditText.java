/*
 * EditText with the same font and tablet-padding rules as AISButton, plus live formatting for
 * decimal number input. If the input type has the decimal flag, NumberTextWatcher regroups the
 * integer part with commas while typing and caps the length of both parts. setDecimalNumberFormat
 * pads the value to two decimals when an editor action fires or when back or end-call arrives
 * before the keyboard handles it. An optional done button is clicked on editor actions, and
 * hideKeyboard is a static helper for any activity.
 */
package com.cylatra.lib.allforone.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.RobolectricChecker;

import java.text.DecimalFormat;
import java.text.ParseException;

public class AISEditText extends EditText
{
	private Button btnDone;

	private int[] attributes = {android.R.attr.textStyle};

	public AISEditText(Context context)
	{
		super(context);
		init(context, null);
	}

	public AISEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	public AISEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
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
			setTypeface(oldTypeface, textStyle);

			// Only the decimal flag bit is tested, so any input type that carries it, such as
			// numberDecimal, gets the watcher.
			final int inputType = getInputType() & InputType.TYPE_NUMBER_FLAG_DECIMAL;
			if (inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL)
			{
				addTextChangedListener(new NumberTextWatcher(context, this));
			}
		}
	}

	@Override
	public void onEditorAction(int actionCode)
	{
		super.onEditorAction(actionCode);
		// NEXT and UNSPECIFIED are included, so the done button is clicked for almost every
		// keyboard action.
		if (actionCode== EditorInfo.IME_ACTION_DONE || actionCode == EditorInfo.IME_ACTION_GO
				|| actionCode == EditorInfo.IME_ACTION_SEARCH || actionCode == EditorInfo.IME_ACTION_SEND
				|| actionCode == EditorInfo.IME_ACTION_NEXT || actionCode == EditorInfo.IME_ACTION_UNSPECIFIED)
		{
			if (btnDone != null)
				btnDone.performClick();

			final int inputType = getInputType() & InputType.TYPE_NUMBER_FLAG_DECIMAL;
			if (inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL)
				NumberTextWatcher.setDecimalNumberFormat(this);
		}
	}

	public void setDoneButton(Button button)
	{
		btnDone = button;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, @NonNull KeyEvent event)
	{
		// Handling back before the keyboard closes lets the value be padded as the keyboard is
		// dismissed; back is handled on key-up only, so it is formatted once.
		if ((getInputType() & InputType.TYPE_NUMBER_FLAG_DECIMAL) == InputType.TYPE_NUMBER_FLAG_DECIMAL &&
				((event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) || event.getKeyCode() == KeyEvent.KEYCODE_ENDCALL))
		{
			NumberTextWatcher.setDecimalNumberFormat(this);
		}

		return super.onKeyPreIme(keyCode, event);
	}

	public static void hideKeyboard(Activity activity)
	{
		if (activity != null)
		{
			// Nothing happens when no view has focus, because a window token is needed to hide the
			// keyboard.
			View view = activity.getCurrentFocus();
			if (view != null)
			{
				InputMethodManager inputManager = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * Groups the integer part with thousands separators while typing and limits
	 * the integer and decimal digit counts.
	 */
	public static class NumberTextWatcher implements TextWatcher
	{
		/**
		 * MAX_SIGNED is checked against the integer part with its commas still in, so "12,3456" (7
		 * characters) is rejected and the earlier integer part is kept.
		 */
		private static final int MAX_SIGNED = 6;
		private static final int MAX_DECIMAL = 2;

		private EditText et;

		private Context context;
		private String strFrontNumberAfter;
		private String strBackNumberAfter;

		private String strBackNumberBefore;
		private String strFrontNumberBefore;
		private String strBefore;
		private int selectionIndex;

		public NumberTextWatcher(Context context, EditText et)
		{
			this.et = et;
			this.context = context;
		}

		@Override
		public void afterTextChanged(Editable s)
		{
			// Removing the watcher stops the setText calls below from calling afterTextChanged
			// again; it is added back at the end, even for empty text.
			et.removeTextChangedListener(this);
			String str = s.toString();
			if (!str.equals(""))
			{
				selectionIndex = et.getSelectionStart();
				// A newly typed dot is undone if it leaves more than two characters after it:
				// "1234" to "1.234" has the dot at 1 < 5 - 2 - 1, so it reverts, while "1.23" is
				// kept.
				if (!strBefore.contains(".") && str.contains(".") && str.length() > 2 && str.indexOf(".") < (str.length() - MAX_DECIMAL - 1))
				{
					str = strBefore;
				}

				if (str.contains("."))
				{
					// "12." splits into just ["12"], so the fraction part becomes empty.
					String t[] = str.split("\\.");
					strFrontNumberAfter = t.length>0 ? t[0] : "";
					strBackNumberAfter = t.length>1 ? t[1] : "";
				}
				else
					strFrontNumberAfter = str;

				// An empty integer part, as in ".5", is treated as "0".
				strFrontNumberAfter = strFrontNumberAfter.equals("") ? "0" : strFrontNumberAfter;

				boolean isDeleteComma = false;
				// Despite its name, isDeleteComma is true when the decimal point was just removed.
				if (strBefore.contains(".") && !s.toString().contains("."))
				{
					isDeleteComma = true;
				}

				// When the comma count drops, the digit to the comma's left is removed too:
				// "1,234" with its comma backspaced becomes "1234", the loop checks index 0,
				// deletes '1', and "234" remains.
				if (strBefore.length() >= 4)
				{
					if (getCharCount(strFrontNumberBefore, ",") > getCharCount(strFrontNumberAfter, ","))
					{
						for (int i=strFrontNumberAfter.length()-4; i>=0; i -= 4)
						{
							if (strFrontNumberAfter.charAt(i) != ',')
							{
								StringBuilder sb = new StringBuilder(strFrontNumberAfter);
								sb.deleteCharAt(i);
								strFrontNumberAfter = sb.toString();
								break;
							}
						}
					}
				}

				if (str.contains("."))
				{
					String strResult = "";
					try
					{
						if (!strFrontNumberAfter.equals(""))
						{
							int s1 = strFrontNumberAfter.length();
							strFrontNumberAfter = strFrontNumberAfter.length() > MAX_SIGNED? strFrontNumberBefore : strFrontNumberAfter;
							strFrontNumberAfter = strFrontNumberAfter.replaceAll(",", "");
							// The pattern groups by three; an empty string makes parse throw,
							// which leaves strResult empty.
							DecimalFormat decimalFormat = new DecimalFormat("###,###,###");
							Number n = decimalFormat.parse(strFrontNumberAfter);
							strResult = decimalFormat.format(n);
							int s2 = strResult.length();
							// The cursor moves by the change in length: "1234" (4) formatted as
							// "1,234" (5) moves the cursor one place right.
							selectionIndex = s2 > s1 ? selectionIndex + (s2 - s1) : selectionIndex - (s1 - s2);
						}
					}
					catch (ParseException e)
					{
						e.printStackTrace();
					}

					// A fraction longer than MAX_DECIMAL goes back to the fraction before this
					// edit.
					strBackNumberAfter = strBackNumberAfter.length() > MAX_DECIMAL? strBackNumberBefore : strBackNumberAfter;
					et.setText(strResult + "." + strBackNumberAfter);
					if (strResult.equals("") || strBackNumberAfter.equals(""))
					{
						et.requestFocus();
						InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
						inputManager.restartInput(et);
					}

					// The cursor is clamped to the new text length; the catch below handles a
					// negative index.
					selectionIndex = (selectionIndex > et.getText().length()) ? et.getText().length() : selectionIndex;
					if (isDeleteComma && selectionIndex != 0)
						selectionIndex--;

					try
					{
						et.setSelection(selectionIndex);
					}
					catch (IndexOutOfBoundsException e)
					{
						et.setSelection(0);
					}
				}
				else
				{
					String strResult = "";
					try
					{
						int s1 = strFrontNumberAfter.length();
						strFrontNumberAfter = strFrontNumberAfter.length() > MAX_SIGNED? strFrontNumberBefore : strFrontNumberAfter;
						strFrontNumberAfter = strFrontNumberAfter.replaceAll(",", "");
						DecimalFormat decimalFormat = new DecimalFormat("###,###,###");
						Number n = decimalFormat.parse(strFrontNumberAfter);
						strResult = decimalFormat.format(n);
						int s2 = strResult.length();
						selectionIndex = s2 > s1 ? selectionIndex + (s2 - s1) : selectionIndex - (s1 - s2);
					}
					catch (ParseException e)
					{
						e.printStackTrace();
					}
					et.setText(strResult);

					if (isDeleteComma)
					{
						// After the decimal point is removed, the cursor goes to the end of the
						// regrouped number.
						et.setSelection(et.getText().length());
					}
					else
					{
						try
						{
							et.setSelection(selectionIndex);
						}
						catch (IndexOutOfBoundsException e)
						{
							et.setSelection(0);
						}
					}
				}
			}
			et.addTextChangedListener(this);
		}

		private int getCharCount(String str, String strCheck)
		{
			// Counts by removing every match and comparing lengths, for example "1,234,567" gives
			// 9 - 7 = 2 commas.
			return (str.length() - str.replaceAll(strCheck, "").length()) / strCheck.length();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
			// Snapshot for afterTextChanged; with no dot, strBackNumberBefore keeps its earlier
			// value.
			strBefore = s.toString();
			if (s.toString().contains("."))
			{
				String t[] = s.toString().split("\\.");
				strFrontNumberBefore = t.length>0 ? t[0] : "";
				strBackNumberBefore = t.length>1 && t[1] != null ? t[1] : "";
			}
			else
				strFrontNumberBefore = s.toString();
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		public static void setDecimalNumberFormat(EditText et)
		{
			try
			{
				int selectionIndex = et.getSelectionStart();
				int s1 = et.getText().length();
				// A lone "." or an empty field becomes "0.00".
				if (s1 == 1 && et.getText().toString().equals("."))
				{
					et.setText("0.00");
				}
				else if (s1 != 0)
				{
					String str = et.getText().toString().replace(",", "");
					// ".00" forces exactly two fraction digits: "1234.5" becomes "1,234.50",
					// length 6 goes to 8, and the cursor moves two places right.
					DecimalFormat decimalFormat = new DecimalFormat("###,###,###.00");
					Number n = decimalFormat.parse(str);
					String strResult = decimalFormat.format(n);
					int s2 = strResult.length();
					if (s2 > s1)
						selectionIndex += (s2 - s1);
					else
						selectionIndex -= (s1 - s2);
					et.setText(strResult);
					et.setSelection(selectionIndex);
				}
				else
				{
					et.setText("0.00");
				}
			}
			catch (ParseException | IndexOutOfBoundsException e)
			{
				// On a parse or selection failure, the text keeps whatever state it had reached.
				e.printStackTrace();
			}
		}
	}
}
