/*
 * Fluent builder holding one AbstractEntryList; setValue returns the builder for chaining, and
 * build hands the builder itself to ClusterAlgorithm.
 */
package norterio;

public final class Builder {
    public AbstractEntryList value;

    public final Builder setValue(AbstractEntryList value) {
        this.value = value;
        return this;
    }

    public final ClusterAlgorithm build() {
        return new ClusterAlgorithm(this, null);
    }

    public static AbstractEntryList getValue(Builder builder) {
        return builder.value;
    }

}
