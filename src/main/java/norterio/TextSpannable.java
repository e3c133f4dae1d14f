/*
 * Wraps a Spannable so that span changes never reach a PrecomputedText. Reads such as length,
 * charAt and getSpans pass straight to the current delegate. setSpan and removeSpan first call
 * ensureUnprepared, which on the first change swaps a precomputed delegate for a SpannableString
 * copy. The prepared flag makes that check happen once; after it, the delegate is changed
 * directly. Because the delegate can be replaced, unwrap may return a different object after the
 * first change than before it.
 */
package norterio;

import android.text.PrecomputedText;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.stream.IntStream;

public class TextSpannable implements Spannable {
    /**
     * Current backing text; ensureUnprepared replaces it at most once.
     */
    public Spannable delegate;
    public boolean prepared = false;

    public TextSpannable(CharSequence charSequence) {
        // Wraps a new SpannableString built from the given sequence.
        this.delegate = new SpannableString(charSequence);
    }

    public TextSpannable(Spannable spannable) {
        // Keeps the caller's Spannable itself, so input that is not precomputed is changed in
        // place by setSpan and removeSpan.
        this.delegate = spannable;
    }

    /**
     * Builds a new factory on each call; the factory holds no state.
     */
    public static SpannableFactory factory() {
        return new PrecomputedTextFactory();
    }

    // Replaces a precomputed text with a mutable copy before the first change.
    public final void ensureUnprepared() {
        Spannable spannable = this.delegate;
        // Only the first call checks. A delegate that is not precomputed is kept, and the flag is
        // set either way.
        if (!this.prepared && factory().isPrecomputed(spannable)) {
            this.delegate = new SpannableString(spannable);
        }
        this.prepared = true;
    }

    public Spannable unwrap() {
        return this.delegate;
    }

    @Override // android.text.Spannable
    public void setSpan(Object obj, int i, int i2, int i3) {
        ensureUnprepared();
        this.delegate.setSpan(obj, i, i2, i3);
    }

    @Override // android.text.Spannable
    public void removeSpan(Object obj) {
        ensureUnprepared();
        this.delegate.removeSpan(obj);
    }

    @Override // android.text.Spanned
    public <T> T[] getSpans(int i, int i2, Class<T> cls) {
        return this.delegate.getSpans(i, i2, cls);
    }

    @Override // android.text.Spanned
    public int getSpanStart(Object obj) {
        return this.delegate.getSpanStart(obj);
    }

    @Override // android.text.Spanned
    public int getSpanEnd(Object obj) {
        return this.delegate.getSpanEnd(obj);
    }

    @Override // android.text.Spanned
    public int getSpanFlags(Object obj) {
        return this.delegate.getSpanFlags(obj);
    }

    @Override // android.text.Spanned
    public int nextSpanTransition(int i, int i2, Class cls) {
        return this.delegate.nextSpanTransition(i, i2, cls);
    }

    @Override // java.lang.CharSequence
    public int length() {
        return this.delegate.length();
    }

    @Override // java.lang.CharSequence
    public char charAt(int i) {
        return this.delegate.charAt(i);
    }

    @Override // java.lang.CharSequence
    public CharSequence subSequence(int i, int i2) {
        return this.delegate.subSequence(i, i2);
    }

    @Override // java.lang.CharSequence
    public IntStream chars() {
        return StreamUtils.chars(this.delegate);
    }

    @Override // java.lang.CharSequence
    public IntStream codePoints() {
        return StreamUtils.codePoints(this.delegate);
    }

    @Override // java.lang.CharSequence
    public String toString() {
        return this.delegate.toString();
    }

    public static abstract class StreamUtils {
        public static IntStream chars(CharSequence charSequence) {
            return charSequence.chars();
        }

        public static IntStream codePoints(CharSequence charSequence) {
            return charSequence.codePoints();
        }
    }

    public static abstract class SpannableFactory {
        public abstract boolean isPrecomputed(CharSequence charSequence);
    }

    public static class PrecomputedTextFactory extends SpannableFactory {
        @Override // norterio.TextSpannable.SpannableFactory
        public boolean isPrecomputed(CharSequence charSequence) {
            // A plain instanceof check, so subclasses of PrecomputedText count as well.
            return charSequence instanceof PrecomputedText;
        }
    }
}
