/*
 * Accumulates MeteringSettings items into a PayloadMessage builder that starts from the default
 * instance, returning itself so calls can be chained.
 */
package norterio;

public final class ProtoListBuilder extends BaseTaskHandler implements ConfigView {
    public ProtoListBuilder(ConfigOptions configOptions) {
        super(PayloadMessage.defaultInstance());
    }

    public final ProtoListBuilder addItem(Builder4 value) {
        ensureMutable();
        PayloadMessage.appendItem((PayloadMessage) this.builder, (MeteringSettings) value.build());
        return this;
    }
}
