/*
 * Wraps an optional delegate TransformationMethod and adds EmojiCompat processing to its output.
 * Text is first passed through the delegate, when one is set. The result is then run through
 * EmojiCompat, but only after EmojiCompat has finished loading successfully. Focus changes are
 * forwarded to the delegate unchanged.
 */
package norterio;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * A {@code TransformationMethod} which replaces text with emoji.
 */
public class EmojiTransformationMethod implements TransformationMethod {

    private final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    public TransformationMethod getDelegate() {
        return this.delegate;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // In edit mode the text is returned as given, and the delegate is never called.
        if (!view.isInEditMode()) {
            if (this.delegate != null) {
                charSequence = this.delegate.getTransformation(charSequence, view);
            }
            // A null result from the delegate, or EmojiCompat in any load state other than
            // succeeded, returns the delegate's output without emoji processing.
            if (charSequence == null || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
                return charSequence;
            }
            return EmojiCompat.get().process(charSequence);
        }
        return charSequence;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        // With no delegate, focus changes are ignored.
        if (this.delegate != null) {
            this.delegate.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
