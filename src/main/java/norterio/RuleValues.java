/*
 * Immutable holder of five nullable rule values (a flag, a ratio, a minimum, a maximum and a
 * timestamp) with value-based equality. equals compares every field null-safely, hashCode folds
 * the fields together with the usual multiply-by-31 scheme, and toString joins decoded labels with
 * each field.
 */
package norterio;

import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

public final class RuleValues {
    public final Boolean flag;
    public final Double ratio;
    public final Integer minValue;
    public final Integer maxValue;
    public final Long timestamp;

    public RuleValues(Boolean flag, Double ratio, Integer minValue, Integer maxValue, Long timestamp) {
        this.flag = flag;
        this.ratio = ratio;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.timestamp = timestamp;
    }

    public final Integer getMaxValue() {
        return this.maxValue;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final Boolean getFlag() {
        return this.flag;
    }

    public final Integer getMinValue() {
        return this.minValue;
    }

    public final Double getRatio() {
        return this.ratio;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuleValues)) {
            return false;
        }
        RuleValues ruleValues = (RuleValues) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so a null
        // field matches only a null field.
        if (!Intrinsics.areEqual(this.flag, ruleValues.flag) || !Intrinsics.areEqual(this.ratio, ruleValues.ratio) || !Intrinsics.areEqual(this.minValue, ruleValues.minValue) || !Intrinsics.areEqual(this.maxValue, ruleValues.maxValue) || !Intrinsics.areEqual(this.timestamp, ruleValues.timestamp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Boolean bool = this.flag;
        // A null field contributes 0, so with all five fields null the hash is 0. Each partial
        // result is multiplied by 31 before the next field is added, which makes field order
        // matter.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Double d = this.ratio;
        int hashCode2 = (hashCode + (d == null ? 0 : d.hashCode())) * 31;
        Integer num = this.minValue;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.maxValue;
        int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Long l = this.timestamp;
        return hashCode4 + (l != null ? l.hashCode() : 0);
    }

    public String toString() {
        // Labels and values alternate, and a null field prints as the text null through string
        // concatenation.
        return NativeStringDecoder.decrypt("H243") + this.flag + NativeStringDecoder.decrypt("H24c") + this.ratio + NativeStringDecoder.decrypt("H24F") + this.minValue + NativeStringDecoder.decrypt("H24v") + this.maxValue + NativeStringDecoder.decrypt("H24m") + this.timestamp + ")";
    }
}
