/*
 * Value holder for three non-null strings with value equality, a matching hash and a readable
 * toString. toMap puts the strings under three fixed keys. The nested Factory's fromMap reads
 * three keyed entries and requires each to be present and non-null before it builds a record.
 */
package norterio;

import java.util.Map;

import app.strings.NativeStringDecoder;

public final class TripleRecord {
    /**
     * Public and mutable; only the constructor checks for null, and hashCode calls methods on all
     * three fields.
     */
    public String first;
    public String second;
    public String third;

    public static final Factory factory = new Factory(null);

    public TripleRecord(String first, String second, String third) {
        // Each argument is checked separately, so the failure message points at the first null
        // parameter.
        Intrinsics.checkNotNullParameter(first, NativeStringDecoder.decrypt("H2uSe"));
        Intrinsics.checkNotNullParameter(second, NativeStringDecoder.decrypt("H2uSP"));
        Intrinsics.checkNotNullParameter(third, NativeStringDecoder.decrypt("H2uSt"));
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final String getThird() {
        return this.third;
    }

    public final String getSecond() {
        return this.second;
    }

    public final String getFirst() {
        return this.first;
    }

    public final Map toMap() {
        // Builds a three-entry map with one fixed key per field, in the order first, second,
        // third.
        return MapsKt.mapOf(Pair3.pairOf(NativeStringDecoder.decrypt("H2uSK"), this.first), Pair3.pairOf(NativeStringDecoder.decrypt("H2uSI"), this.second), Pair3.pairOf(NativeStringDecoder.decrypt("H2uS9"), this.third));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripleRecord)) {
            return false;
        }
        TripleRecord tripleRecord = (TripleRecord) obj;
        // Fields are compared in order and the comparison stops at the first mismatch; areEqual
        // also copes with nulls.
        if (!Intrinsics.areEqual(this.first, tripleRecord.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, tripleRecord.second)) {
            return false;
        }
        return Intrinsics.areEqual(this.third, tripleRecord.third);
    }

    @Override
    public int hashCode() {
        // Combines hashes as (h1 × 31 + h2) × 31 + h3; for "a", "b", "c" that is (97 × 31 + 98) ×
        // 31 + 99 = 96354.
        int hashCode = this.first.hashCode();
        return ((hashCode * 31) + this.second.hashCode()) * 31 + this.third.hashCode();
    }

    @Override
    public String toString() {
        // Three fixed text pieces are placed before the fields, and a closing parenthesis ends the
        // string.
        return NativeStringDecoder.decrypt("H2uSO") + this.first + NativeStringDecoder.decrypt("H2uSC") + this.second + NativeStringDecoder.decrypt("H2uSQ") + this.third + ')';
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Takes a marker argument that is never used and delegates to the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final TripleRecord fromMap(Map map) {
            Intrinsics.checkNotNullParameter(map, NativeStringDecoder.decrypt("H2aqy"));
            // Each value is null-checked with one shared message and then cast, so a present
            // non-String value throws ClassCastException.
            Object firstValue = map.get(NativeStringDecoder.decrypt("H2aqn"));
            String message = NativeStringDecoder.decrypt("H2aqG");
            Intrinsics.checkNotNull(firstValue, message);
            String first = (String) firstValue;
            Object secondValue = map.get(NativeStringDecoder.decrypt("H2aq7"));
            Intrinsics.checkNotNull(secondValue, message);
            String second = (String) secondValue;
            Object thirdValue = map.get(NativeStringDecoder.decrypt("H2aqp"));
            Intrinsics.checkNotNull(thirdValue, message);
            // The constructor checks each string again before the record is built.
            return new TripleRecord(first, second, (String) thirdValue);
        }
    }
}
