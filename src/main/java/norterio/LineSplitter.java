/*
 * Splits a character sequence into lines lazily, taking "\n", a lone "\r" or a "\r\n" pair as one
 * break. hasNext scans for the next break and caches the outcome in state, and next returns that
 * segment and moves start past the break, so each segment is scanned once however often hasNext is
 * called.
 */
package norterio;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.strings.NativeStringDecoder;

public final class LineSplitter implements Iterator<String>, CollectionMarker {

    public static final Companion Companion = new Companion(null);
    /**
     * 0 means not yet scanned since the last next, 1 means a segment is ready, and 2 means
     * iteration is finished.
     */
    public int state;
    public int start;
    public int end;
    /**
     * Width of the break after the current segment: 1 or 2, or -1 once the scan hit the end of
     * text, which makes the following hasNext report the end.
     */
    public int delimiterLength;
    public final CharSequence text;

    public LineSplitter(CharSequence charSequence) {
        Intrinsics.checkNotNull(charSequence, NativeStringDecoder.decrypt("H2kHT"));
        this.text = charSequence;
    }

    @Override
    public String next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        final int out = this.end;
        final int in = this.start;
        this.start = out + this.delimiterLength;
        return this.text.subSequence(in, out).toString();
    }

    @Override
    public boolean hasNext() {
        if (this.state != 0)
            return this.state == 1;

        int nextState;
        if (this.delimiterLength < 0) {
            this.state = 2;
            return false;
        }
        int bound = this.text.length();
        int index = this.start;
        while (true) {
            while (true) {
                if (index >= bound) {
                    end = text.length();
                    // So "a\n" yields "a" and then an empty string, and empty text yields one
                    // empty string.
                    nextState = -1;
                    break;
                }

                char ch = this.text.charAt(index);
                if (ch == '\n' || ch == '\r') {
                    // A "\r\n" pair is a two-character delimiter.
                    int state = ch == '\r' && index + 1 < this.text.length() && this.text.charAt(index + 1) == '\n' ? 2 : 1;
                    end = index;
                    nextState = state;
                    break;
                }

                ++index;
            }

            state = 1;
            this.delimiterLength = nextState;
            return true;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException(NativeStringDecoder.decrypt("H2kHq"));
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
