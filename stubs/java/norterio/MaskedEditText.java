package norterio;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stands in for the masked edit-text library the KYC phone-number field extends (not served by
 * Maven). A dash format such as "###-###-####" keeps the typed digits in its shape: each '#' takes
 * the next digit, every other character of the format is put in at its place, and digits beyond
 * the format's places are dropped.
 */
public class MaskedEditText extends AppCompatEditText {
    private String format;
    private boolean editing;

    public MaskedEditText(Context context) {
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDashFormat(String dashFormat) {
        boolean first = format == null;
        format = dashFormat;
        if (first) {
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (editing) return;
                    String shaped = shape(s.toString());
                    if (!shaped.equals(s.toString())) {
                        editing = true;
                        s.replace(0, s.length(), shaped);
                        editing = false;
                    }
                }
            });
        }
        Editable text = getText();
        if (text != null && text.length() > 0) setText(shape(text.toString()));
    }

    private String shape(String typed) {
        StringBuilder digits = new StringBuilder();
        for (char c : typed.toCharArray()) if (Character.isDigit(c)) digits.append(c);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (char c : format.toCharArray()) {
            if (next >= digits.length()) break;
            out.append(c == '#' ? digits.charAt(next++) : c);
        }
        return out.toString();
    }
}
