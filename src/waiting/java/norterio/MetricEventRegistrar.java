/*
 * Singleton Consumer that publishes three FieldDescriptors, built once in the class initializer as
 * FIRST_EVENT, SECOND_EVENT and THIRD_EVENT. Each comes from a decoded name with options of
 * priority 1, 2 and 3 respectively. encode rejects a null first argument and casts the second to
 * ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class MetricEventRegistrar implements Consumer {

    public static final MetricEventRegistrar INSTANCE = new MetricEventRegistrar();
    public static final FieldDescriptor FIRST_EVENT;
    public static final FieldDescriptor SECOND_EVENT;
    public static final FieldDescriptor THIRD_EVENT;

    static {
        // Each descriptor gets a fresh ConfigBuilder2, so the priority set for one never carries
        // into the next; the final static fields are assigned exactly once here.
        FieldDescriptor.Builder builder0 = FieldDescriptor.of(NativeStringDecoder.decode("H2f0D"));
        ConfigBuilder2 configBuilder20 = new ConfigBuilder2();
        configBuilder20.setPriority(1);
        FIRST_EVENT = builder0.setOptions(configBuilder20.build()).build();
        FieldDescriptor.Builder builder1 = FieldDescriptor.of(NativeStringDecoder.decode("H2f0b"));
        ConfigBuilder2 configBuilder21 = new ConfigBuilder2();
        configBuilder21.setPriority(2);
        SECOND_EVENT = builder1.setOptions(configBuilder21.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.of(NativeStringDecoder.decode("H2f0i"));
        ConfigBuilder2 configBuilder22 = new ConfigBuilder2();
        configBuilder22.setPriority(3);
        THIRD_EVENT = builder2.setOptions(configBuilder22.build()).build();
    }

    @Override
    public final void encode(Object object0, Object object1) {
        // The null check runs before the cast, so a null object fails first; a second argument
        // that is not a ValueWriter then fails with ClassCastException.
        Checks.checkNotNull(object0);
        ValueWriter writer = (ValueWriter) object1;
        throw null;
    }
}
