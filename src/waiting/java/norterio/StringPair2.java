/*
 * Implements an immutable pair of non-null strings with value equality. Its builder rejects null
 * in the setters and refuses to build until both strings are set.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class StringPair2 extends Metadata2.Section.Entry.Group.StringPair {
    public final String first;
    public final String second;

    public StringPair2(String first2, String second2) {
        this.first = first2;
        this.second = second2;
    }

    @Override
    public String getFirst() {
        return this.first;
    }

    @Override
    public String getSecond() {
        return this.second;
    }

    public String toString() {
        return NativeStringDecoder.decrypt("H2HpU") + this.first + NativeStringDecoder.decrypt("H2HpN") + this.second + NativeStringDecoder.decrypt("H2HMX");
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any StringPair implementation and compares through its getters, so instances of
        // other subclasses holding equal strings are equal.
        if (!(obj instanceof Metadata2.Section.Entry.Group.StringPair)) {
            return false;
        }
        Metadata2.Section.Entry.Group.StringPair other = (Metadata2.Section.Entry.Group.StringPair) obj;
        if (!this.first.equals(other.getFirst()) || !this.second.equals(other.getSecond())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mixes first and second with XOR and a multiply by 1000003, using the same two fields
        // that equals compares.
        return ((this.first.hashCode() ^ 1000003) * 1000003) ^ this.second.hashCode();
    }

    public static final class StringPairBuilder extends Metadata2.Section.Entry.Group.StringPair.Builder {
        public String first;
        public String second;

        @Override
        public Metadata2.Section.Entry.Group.StringPair.Builder setFirst(String first2) {
            // Null is rejected at once with a NullPointerException, so a field stays null only if
            // its setter is never called.
            if (first2 != null) {
                this.first = first2;
                return this;
            }
            throw new NullPointerException(NativeStringDecoder.decrypt("H2uUj"));
        }

        @Override
        public Metadata2.Section.Entry.Group.StringPair.Builder setSecond(String second2) {
            if (second2 != null) {
                this.second = second2;
                return this;
            }
            throw new NullPointerException(NativeStringDecoder.decrypt("H2uUY"));
        }

        @Override
        public Metadata2.Section.Entry.Group.StringPair build() {
            // Appends a piece of text to the starting string for each field that is unset. build
            // succeeds only when the combined text is empty; otherwise that text becomes part of
            // the exception message.
            String str = NativeStringDecoder.decrypt("H2uUw");
            if (this.first == null) {
                str = str + NativeStringDecoder.decrypt("H2uUT");
            }
            if (this.second == null) {
                str = str + NativeStringDecoder.decrypt("H2uUq");
            }
            if (str.isEmpty()) {
                return new StringPair2(this.first, this.second);
            }
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2uUs") + str);
        }
    }
}
