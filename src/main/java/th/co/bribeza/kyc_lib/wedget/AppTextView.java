/*
 * TextView whose size and appearance depend on the static ValueTemp.language and on an integer
 * typeface attribute. On inflation, selectTypeface2 shrinks the text size for three decoded
 * language codes, and for one of them also enlarges three characters at each of two matches. It
 * then picks a style by language or, failing that, by the typeface value. setText runs on every
 * text change: for one decoded language it searches for eight decoded substrings and enlarges each
 * one found to 140% of the current size.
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

public final class AppTextView extends AppCompatTextView {
    private final String ANDROID_SCHEMA;

    public final String getANDROID_SCHEMA() {
        return ANDROID_SCHEMA;
    }

    /**
     * With no attributes, selectTypeface2 is skipped, so neither scaling nor a text appearance is
     * applied.
     */
    public AppTextView(Context context) {
        super(context);
        this.ANDROID_SCHEMA = NativeStringDecoder.decrypt("aHaa");

        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHaH"));
        init(null);
    }

    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ANDROID_SCHEMA = NativeStringDecoder.decrypt("aHaf");

        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHak"));
        init(attrs);
    }

    public AppTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.ANDROID_SCHEMA = NativeStringDecoder.decrypt("aHaL");

        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHau"));
        init(attrs);
    }

    private final void init(AttributeSet attrs) {
        if (attrs != null) {
            selectTypeface2(attrs);
        }
    }

    private void selectTypeface2(AttributeSet attrs) {
        int typeface = attrs.getAttributeIntValue(ANDROID_SCHEMA, NativeStringDecoder.decrypt("aHaE"), 0);
        // getTextSize is in pixels, so this is a dp value despite its name. For example, 42 px at
        // 420 dpi (factor 2.625) gives 16.
        float textSizeSp = convertPixelsToDp(getTextSize(), getContext());


        // Language-specific TextSize scaling
        if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHa1"))) {
            // Shrinks to 60% of the size in dp, so 16 becomes 9.6 dp.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60 * textSizeSp / 100);
        } else if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHan"))) {
            // Shrinks to 70% here, so 16 becomes 11.2 dp.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 70 * textSizeSp / 100);
            CharSequence text = getText();
            // Throws if the view has no text at this point.
            Intrinsics.checkNotNull(text);
            SpannableString spannableString = new SpannableString(text);
            // Case-sensitive search that finds the first occurrence only; it returns -1 when the
            // substring is absent.
            int start = StringsKt.indexOf(text, NativeStringDecoder.decrypt("aHaG"), 0, false);
            if (start > -1) {
                // The span size is in pixels and comes from the already reduced size. For example,
                // 11.2 dp at factor 2.625 is 29.4 px; times 1.4 that is 41.16, truncated to 41.
                // The span covers three characters from the match, whatever the match length.
                spannableString.setSpan(
                        new AbsoluteSizeSpan((int) (getTextSize() * 140 / 100)),
                        start,
                        start + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                // Goes through the setText override below, so the language check there also
                // applies to this text.
                setText(spannableString);
            }
            // The second search reuses the same spannable, so both enlarged ranges end up in the
            // text set next.
            int start2 = StringsKt.indexOf(text, NativeStringDecoder.decrypt("aHa7"), 0, false);
            if (start2 > -1) {
                spannableString.setSpan(
                        new AbsoluteSizeSpan((int) (getTextSize() * 140 / 100)),
                        start2,
                        start2 + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                setText(spannableString);
            }
        } else if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHay"))) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60 * textSizeSp / 100);
        }
        // The style is chosen by language first; the typeface attribute is consulted only for
        // other languages.
        if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHa1"))) {
            TextViewCompat.setTextAppearance(this, R.style.kyc_khmeroskoulen);
        } else if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHay"))) {
            TextViewCompat.setTextAppearance(this, R.style.kyc_myanmar_mn);
        } else {
            // Values 1 to 3 pick three distinct styles; 0 (attribute missing) or any other value
            // uses kyc_db_heavent_v3_2.
            switch (typeface) {
                case 1:
                    TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_bd_cond_v3_2_0);
                    break;
                case 2:
                    TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_li_v3_2);
                    break;
                case 3:
                    TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_med_v3_2);
                    break;
                default:
                    TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_v3_2);
                    break;
            }
        }

    }

    public final int spToPx(float sp, Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHad"));
        // applyDimension multiplies by the scaled density, so 14 sp at scaled density 3 gives 42
        // px; the cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public final float convertDpToPixel(float dp, Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHap"));
        // At 160 dpi the factor is 1, so dp and px values are equal there.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    public final float convertPixelsToDp(float px, Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("aHaM"));
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text == null) {
            super.setText(text, type);
            return;
        }
        Intrinsics.checkNotNullParameter(text, NativeStringDecoder.decrypt("aHaR"));

        // Concatenation turns the text into a plain String, so spans already on the incoming text
        // are absent from spannableString. Match offsets below count from the start of the decoded
        // prefix.
        String originalText = NativeStringDecoder.decrypt("aHaZ") + text;
        SpannableString spannableString = new SpannableString(originalText);

        // For every other language the text is shown unchanged.
        if (!ValueTemp.language.equals(NativeStringDecoder.decrypt("aHaD"))) {
            // Call the super.setText function with the original text
            super.setText(text, type);
            return;
        }

        // Create a list of specific series to find and scale
        ArrayList<String> seriesList = new ArrayList<>();
        // Eight decoded substrings are searched independently, so several can be enlarged in one
        // text.
        seriesList.add(NativeStringDecoder.decrypt("aHab"));
        seriesList.add(NativeStringDecoder.decrypt("aHai"));
        seriesList.add(NativeStringDecoder.decrypt("aHaw"));
        seriesList.add(NativeStringDecoder.decrypt("aHaT"));
        seriesList.add(NativeStringDecoder.decrypt("aHaq"));
        seriesList.add(NativeStringDecoder.decrypt("aHas"));
        seriesList.add(NativeStringDecoder.decrypt("aHaj"));
        seriesList.add(NativeStringDecoder.decrypt("aHaY"));

        boolean found = false;
        // Iterate through each specific series to find and scale them
        for (int i = 0; i < seriesList.size(); i++) {
            String specificSeries = seriesList.get(i);
            Intrinsics.checkNotNullExpressionValue(specificSeries, NativeStringDecoder.decrypt("aHa5"));
            // Only the first occurrence of each substring is enlarged; later repeats keep the
            // normal size.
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
            // With no match, the original text keeps its own spans. With a match, the spannable
            // built from the prefixed String is shown instead.
            super.setText(text, type);
        } else {
            super.setText(spannableString, type);
        }
    }
}
