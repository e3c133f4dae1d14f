/*
 * EditText that, when inflated from XML, applies one fixed text appearance and then restores the
 * hint color the layout asked for. Each constructor sets ANDROID_SCHEMA before calling init,
 * because selectTypeface2 uses it as the attribute namespace. The context-only constructor passes
 * no attributes, so it does no style or hint work. The setText override shows the caller's text
 * unchanged.
 */
package th.co.bribeza.kyc_lib.wedget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.widget.TextViewCompat;
import androidx.appcompat.widget.AppCompatEditText;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;

public final class AppEditTextView extends AppCompatEditText {
    private final String ANDROID_SCHEMA;

    public AppEditTextView(Context context) {
        super(context);
        ANDROID_SCHEMA = NativeStringDecoder.decrypt("aHaHN");
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHaHU"));
        init((AttributeSet) null);
    }

    public AppEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ANDROID_SCHEMA = NativeStringDecoder.decrypt("aHaaH");
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHaaX"));
        init(attrs);
    }

    public AppEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ANDROID_SCHEMA = NativeStringDecoder.decrypt("aHaak");
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHaaa"));
        init(attrs);
    }

    /**
     * Order matters: the text appearance is applied first, and the hint color read from the XML is
     * set afterwards so that it stays in effect.
     */
    private final void init(AttributeSet attrs) {
        if (attrs != null) {
            selectTypeface2(attrs);

            // Get the "android:textColorHint" attribute value
            TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.textColorHint});
            Intrinsics.checkNotNullExpressionValue(a, NativeStringDecoder.decrypt("aHaaf"));
            // The current hint color is the fallback, so a layout without textColorHint keeps
            // whatever the appearance set.
            int textColorHint = a.getColor(0, getCurrentHintTextColor());
            // Frees the TypedArray; it must not be read after this.
            a.recycle();

            // Set the text color hint
            setHintTextColor(textColorHint);
        }
    }

    private final void selectTypeface2(AttributeSet attrs) {
        // Reads an integer attribute in that namespace, giving 0 when it is missing.
        int typefaceType = attrs.getAttributeIntValue(ANDROID_SCHEMA, NativeStringDecoder.decrypt("aHaau"), 0);

        // Every typeface value maps to the same style
        switch (typefaceType) {
            case 1:
                TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_v3_2);
                break;
            case 2:
                TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_v3_2);
                break;
            case 3:
                TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_v3_2);
                break;
            default:
                TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_v3_2);
                break;
        }
    }

    public final float convertDpToPixel(float dp, Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHaaL"));
        // densityDpi / 160 is the dp-to-pixel factor. At 480 dpi it is 3, so 10 dp gives 30 px.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    public final float convertPixelsToDp(float px, Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHaaE"));
        // Inverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    public final String getANDROID_SCHEMA() {
        return this.ANDROID_SCHEMA;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text == null) {
            super.setText(text, type);
            return;
        }
        Intrinsics.checkNotNullParameter(text, NativeStringDecoder.decrypt("aHaa6"));

        String originalText = NativeStringDecoder.decrypt("aHaa1") + text;
        SpannableString spannableString = new SpannableString(originalText);

        // The text and buffer type reach the superclass exactly as passed.
        super.setText(text, type);
    }
}
