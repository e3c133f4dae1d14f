/*
 * A text view that rescales its text and picks a text appearance from the shared
 * ValueTemp.language value, and whose setText can enlarge listed markers with size spans. Each
 * constructor stores the attribute namespace and then calls init. When attributes are present,
 * init converts the current pixel size to dp, shrinks it by a language-dependent percentage and
 * applies a style. setText is also reached from the superclass constructor and from
 * selectTypeface2, so the language value is read each time and should be set before these views
 * are created.
 */
package th.co.bribeza.kyc_lib.wedget;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.widget.TextViewCompat;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.utils.ValueTemp;

public final class AppTextViewNorterioMid extends AppCompatTextView {
    /**
     * Namespace passed to getAttributeIntValue in selectTypeface2; every constructor assigns it
     * before calling init, because init reads it.
     */
    private final String ANDROID_SCHEMA;

    public AppTextViewNorterioMid(Context context) {
        super(requireContext(context, NativeStringDecoder.decrypt("aHaH6")));

        this.ANDROID_SCHEMA = NativeStringDecoder.decrypt("aHaH1");

        this.init((AttributeSet) null);
    }

    public AppTextViewNorterioMid(Context context, AttributeSet attributeSet) {
        super(requireContext(context, NativeStringDecoder.decrypt("aHaHy")), attributeSet);

        this.ANDROID_SCHEMA = NativeStringDecoder.decrypt("aHaHn");

        this.init(attributeSet);
    }

    public AppTextViewNorterioMid(
            Context context,
            AttributeSet attributeSet,
            int defStyle
    ) {
        super(requireContext(context, NativeStringDecoder.decrypt("aHaHG")), attributeSet, defStyle);

        this.ANDROID_SCHEMA = NativeStringDecoder.decrypt("aHaH7");

        this.init(attributeSet);
    }

    // Runs the parameter check before the superclass constructor is called.
    private static Context requireContext(Context context, String message) {
        Intrinsics.checkParameterIsNotNull(context, message);

        return context;
    }

    /**
     * A view built from code alone passes null here, so it keeps its default size and typeface,
     * and only setText's marker handling applies to it.
     */
    private final void init(AttributeSet attributeSet) {
        if (attributeSet != null) {
            this.selectTypeface2(attributeSet);
        }
    }

    private final void selectTypeface2(AttributeSet attributeSet) {
        // Missing attributes read as 0, which is also the switch's first case.
        int textStyle = attributeSet.getAttributeIntValue(this.ANDROID_SCHEMA, NativeStringDecoder.decrypt("aHaHp"), 0);

        float textSize = this.getTextSize();
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, NativeStringDecoder.decrypt("aHaHM"));

        // convertPixelsToDp divides by densityDpi / 160; for example 48 px on a 480 dpi screen
        // (factor 3) gives 16 dp, and the 60 percent branch then sets 9.6 dp.
        float textSizePixel = this.convertPixelsToDp(textSize, context);
        if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHaHR"))) {
            float mbText = 1 * 60;
            this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (textSizePixel * mbText / 100));
        } else if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHaHD"))) {
            // This language keeps 70 percent of the dp size, so 16 dp becomes 11.2 dp.
            float mbText = 70;
            this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (textSizePixel * mbText / 100));
            CharSequence text = this.getText();
            Intrinsics.checkNotNull(text);
            // The span is built on the text as it stands after any earlier setText, so both marker
            // spans below are added to this one object.
            SpannableString spannableString = new SpannableString(text);
            int index1 = StringsKt.indexOf(text, NativeStringDecoder.decrypt("aHaHb"), 0, false);
            if (index1 > -1) {
                float itemText = 140;
                // getTextSize now returns the reduced size in pixels, so markers get 140 percent
                // of the shrunken size: 11.2 dp at factor 3 is 33.6 px, and 140 percent gives 47
                // px after truncation to int.
                int setSize = (int) (this.getTextSize() * itemText / 100);
                // Only the first case-sensitive occurrence is spanned, always over exactly three
                // characters; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableString.setSpan(new AbsoluteSizeSpan(setSize), index1, index1 + 3, 33);
                // This goes through the overridden setText below, so its language check runs again
                // on the spanned text.
                this.setText((CharSequence) spannableString);
            }

            // The second marker is searched in the original text, and the second setText carries
            // both spans.
            int index2 = StringsKt.indexOf(text, NativeStringDecoder.decrypt("aHaHi"), 0, false);
            if (index2 > -1) {
                float itemText = 140;
                int setSize = (int) (this.getTextSize() * itemText / 100);
                spannableString.setSpan(new AbsoluteSizeSpan(setSize), index2, index2 + 3, 33);
                this.setText((CharSequence) spannableString);
            }

        } else if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHaHZ"))) {
            float mbText = 1 * 60;
            this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (textSizePixel * mbText / 100));
        }

        // Two languages get their own appearance after resizing; every other language falls
        // through to the switch.
        if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHaHR"))) {
            TextViewCompat.setTextAppearance(this, R.style.kyc_khmeroskoulen);
        } else if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHaHZ"))) {
            TextViewCompat.setTextAppearance(this, R.style.kyc_myanmar_mn);
        } else {
            switch (textStyle) {
                case 0:
                    TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_med_v3_2);
                    break;
                case 1:
                    TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_med_v3_2);
                    break;
                case 2:
                    TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_med_v3_2);
                    break;
                case 3:
                    TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_med_v3_2);
                    break;
                default:
                    TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_med_v3_2);
            }
        }
    }

    /**
     * Inverse of convertPixelsToDp: multiplies by densityDpi / 160, so 10 dp at 320 dpi gives 20
     * px.
     */
    public final float convertDpToPixel(float dp, Context context) {
        Intrinsics.checkParameterIsNotNull(context, NativeStringDecoder.decrypt("aHaHw"));
        Resources resources = context.getResources();

        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * ((float) metrics.densityDpi / 160f);
        return px;
    }

    public final float convertPixelsToDp(float px, Context context) {
        Intrinsics.checkParameterIsNotNull(context, NativeStringDecoder.decrypt("aHaHT"));
        Resources resources = context.getResources();

        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / ((float) metrics.densityDpi / 160f);
        return dp;
    }

    public final String getANDROID_SCHEMA() {
        return this.ANDROID_SCHEMA;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        Intrinsics.checkParameterIsNotNull(text, NativeStringDecoder.decrypt("aHaHq"));

        String sText = NativeStringDecoder.decrypt("aHaHs") + text;
        SpannableString spannableString = new SpannableString(sText);
        Object check = false;
        // Markers are enlarged for this one language only; for any other value the flag stays
        // false.
        if (ValueTemp.language.equals(NativeStringDecoder.decrypt("aHaHj"))) {
            List list = new ArrayList();
            list.add(NativeStringDecoder.decrypt("aHaHY"));
            list.add(NativeStringDecoder.decrypt("aHaH5"));
            list.add(NativeStringDecoder.decrypt("aHaHd"));
            list.add(NativeStringDecoder.decrypt("aHaH2"));
            list.add(NativeStringDecoder.decrypt("aHaHS"));
            list.add(NativeStringDecoder.decrypt("aHaHr"));
            list.add(NativeStringDecoder.decrypt("aHaHg"));
            list.add(NativeStringDecoder.decrypt("aHaHl"));

            // Enlarge every listed marker that occurs in the text.
            for (int index = 0; list.size() - 1 >= index; index++) {
                Object item = list.get(index);
                Intrinsics.checkExpressionValueIsNotNull(item, NativeStringDecoder.decrypt("aHaH3"));
                int indexOf = StringsKt.indexOf(sText, (String) item, 0, false);
                if (indexOf > -1) {
                    float setSize = (float) 140;
                    spannableString.setSpan(new AbsoluteSizeSpan((int) (getTextSize() * setSize / 100)), indexOf, ((String) list.get(index)).length() + indexOf, 33);
                    check = true;
                }
            }
        }

        if (!((boolean) check)) {
            super.setText(text, type);
        } else {
            super.setText((CharSequence) spannableString, type);
        }
    }

    /**
     * Uses the sp unit, so the user's font scale applies; the result is truncated to int.
     */
    public final int spToPx(float sp, Context context) {
        Intrinsics.checkParameterIsNotNull(context, NativeStringDecoder.decrypt("aHaHc"));

        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.getResources().getDisplayMetrics()
        );
    }
}
