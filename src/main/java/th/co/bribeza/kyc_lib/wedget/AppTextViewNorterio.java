/*
 * TextView that scales and styles its text by the static ValueTemp.language in the same way as
 * AppTextView, except that every typeface value outside the two language-specific styles maps to
 * one style. selectTypeface2 runs once at inflation: it reduces the size for three decoded
 * languages, marks two three-character ranges for one of them, then sets an appearance. The
 * setText override handles every text change, including those made inside selectTypeface2. It
 * enlarges each of eight decoded substrings to 140% when the language matches one decoded code.
 */
package th.co.bribeza.kyc_lib.wedget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.widget.TextViewCompat;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.utils.ValueTemp;

public final class AppTextViewNorterio extends AppCompatTextView {
    private final String ANDROID_SCHEMA;

    public final String getANDROID_SCHEMA() {
        return ANDROID_SCHEMA;
    }

    /**
     * Without attributes, no scaling and no appearance are applied.
     */
    public AppTextViewNorterio(Context context) {
        super(context);
        this.ANDROID_SCHEMA = NativeStringDecoder.decrypt("aHaS");

        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHa2"));
        init(null);
    }

    public AppTextViewNorterio(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ANDROID_SCHEMA = NativeStringDecoder.decrypt("aHag");

        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHar"));
        init(attrs);
    }

    public AppTextViewNorterio(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.ANDROID_SCHEMA = NativeStringDecoder.decrypt("aHa3");

        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHal"));
        init(attrs);
    }

    private final void init(AttributeSet attrs) {
        if (attrs != null) {
           selectTypeface2(attrs);
        }
    }

    private void selectTypeface2(AttributeSet attrs) {
        // A missing attribute yields 0. The value only matters in the final switch, where every
        // case chooses the same style.
        int typeface = attrs.getAttributeIntValue(ANDROID_SCHEMA, NativeStringDecoder.decrypt("aHac"), 0);
        // Dividing the pixel size by densityDpi/160 gives dp; at 320 dpi (factor 2), 32 px becomes
        // 16.
        float textSizeSp = convertPixelsToDp(getTextSize(), getContext());


        // Language-specific TextSize scaling
        if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHav"))) {
            // Shrinks to 60%, so 16 dp becomes 9.6 dp.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60 * textSizeSp / 100);
        } else if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHaA"))) {
            // Shrinks to 70%, so 16 dp becomes 11.2 dp; the spans below are sized from this
            // reduced value.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 70 * textSizeSp / 100);
            CharSequence text = getText();
            Intrinsics.checkNotNull(text);
            SpannableString spannableString = new SpannableString(text);
            // Finds the first case-sensitive occurrence; the span always covers three characters
            // from there.
            int start = StringsKt.indexOf(text, NativeStringDecoder.decrypt("aHao"), 0, false);
            if (start > -1) {
                // getTextSize now returns the reduced pixel size: 11.2 dp at factor 2 is 22.4 px,
                // times 1.4 is 31.36, stored as 31.
                spannableString.setSpan(
                        new AbsoluteSizeSpan((int) (getTextSize() * 140 / 100)),
                        start,
                        start + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                // Routed through this class's setText override, which applies its own language
                // check.
                setText(spannableString);
            }
            // Adds to the same spannable, so the second setText carries both ranges.
            int start2 = StringsKt.indexOf(text, NativeStringDecoder.decrypt("aHa0"), 0, false);
            if (start2 > -1) {
                spannableString.setSpan(
                        new AbsoluteSizeSpan((int) (getTextSize() * 140 / 100)),
                        start2,
                        start2 + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                setText(spannableString);
            }
        } else if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHam"))) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60 * textSizeSp / 100);
        }
        // Language styles take precedence over the typeface attribute.
        if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHav"))) {
            TextViewCompat.setTextAppearance(this, R.style.kyc_khmeroskoulen);
        } else if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHam"))) {
            TextViewCompat.setTextAppearance(this, R.style.kyc_myanmar_mn);
        } else {
            switch (typeface) {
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

    }

    public final int spToPx(float sp, Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHaW"));
        // For example, 10 sp at scaled density 2 is 20 px; the cast drops fractional pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public final float convertDpToPixel(float dp, Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHae"));
        // For example, 10 dp at 320 dpi is 20 px.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    public final float convertPixelsToDp(float px, Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHaP"));
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text == null) {
            super.setText(text, type);
            return;
        }
        Intrinsics.checkNotNullParameter(text, NativeStringDecoder.decrypt("aHat"));

        // The prefixed String drops the spans of the incoming text, and offsets found in it
        // include the decoded prefix.
        String originalText = NativeStringDecoder.decrypt("aHaK") + text;
        SpannableString spannableString = new SpannableString(originalText);

        // Any other language shows the text as passed.
        if (!ValueTemp.language.equals(NativeStringDecoder.decrypt("aHaI"))) {
            // Call the super.setText function with the original text
            super.setText(text, type);
            return;
        }

        // Create a list of specific series to find and scale
        ArrayList<String> seriesList = new ArrayList<>();
        // Eight decoded substrings are looked up one by one, so several may be enlarged in the
        // same text.
        seriesList.add(NativeStringDecoder.decrypt("aHa9"));
        seriesList.add(NativeStringDecoder.decrypt("aHaO"));
        seriesList.add(NativeStringDecoder.decrypt("aHaC"));
        seriesList.add(NativeStringDecoder.decrypt("aHaQ"));
        seriesList.add(NativeStringDecoder.decrypt("aHaV"));
        seriesList.add(NativeStringDecoder.decrypt("aHa8"));
        seriesList.add(NativeStringDecoder.decrypt("aHaJ"));
        seriesList.add(NativeStringDecoder.decrypt("aHaz"));

        boolean found = false;
        // Iterate through each specific series to find and scale them
        for (int i = 0; i < seriesList.size(); i++) {
            String specificSeries = seriesList.get(i);
            Intrinsics.checkNotNullExpressionValue(specificSeries, NativeStringDecoder.decrypt("aHaB"));
            // Only the first occurrence of each substring is used; the span ends at its start plus
            // the substring length.
            int seriesStart = StringsKt.indexOf(originalText, specificSeries, 0, false);

            if (seriesStart > -1) {
                // Enlarge the matched series to 140% of the current text size
                spannableString.setSpan(
                        new AbsoluteSizeSpan((int) (getTextSize() * 140 / 100)),
                        seriesStart,
                        specificSeries.length() + seriesStart, // Adjust the span end
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                found = true;
            }
        }

        // Use the Spannable text only when a series was found
        if (!found) {
            // With no match, the original CharSequence keeps its own spans. With a match, the
            // spannable built from the prefixed String is shown.
            super.setText(text, type);
        } else {
            super.setText(spannableString, type);
        }
    }
}
