/*
 * A MaskedEditText subclass that adds no behaviour of its own; its three constructors pass their
 * arguments unchanged to the matching superclass constructors.
 */
package th.co.bribeza.kyc_lib.wedget;

import android.content.Context;
import android.util.AttributeSet;

import norterio.MaskedEditText;

public class FormatEditText extends MaskedEditText {

    public FormatEditText(Context context) {
        super(context);
    }

    public FormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
