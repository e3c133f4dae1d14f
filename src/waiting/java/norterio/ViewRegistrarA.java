/*
 * Singleton Consumer that builds four field descriptors once at class load and tags each with a
 * priority from 1 to 4 in declaration order. The descriptors are exposed as public constants for
 * other code to read. register null-checks its first argument and casts its second to ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ViewRegistrarA implements Consumer {
    public static final ViewRegistrarA INSTANCE = new ViewRegistrarA();
    public static final FieldDescriptor VIEW_ONE;
    public static final FieldDescriptor VIEW_TWO;
    public static final FieldDescriptor VIEW_THREE;
    public static final FieldDescriptor VIEW_FOUR;

    static {
        // Each descriptor gets a fresh FieldPropertyBuilder, so a priority set for one never
        // carries over to the next.
        FieldDescriptor.Builder builderOne = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fuV"));
        FieldPropertyBuilder propertyOne = new FieldPropertyBuilder();
        propertyOne.setPriority(1);
        VIEW_ONE = builderOne.withProperty(propertyOne.build()).build();
        FieldDescriptor.Builder builderTwo = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fu8"));
        FieldPropertyBuilder propertyTwo = new FieldPropertyBuilder();
        propertyTwo.setPriority(2);
        VIEW_TWO = builderTwo.withProperty(propertyTwo.build()).build();
        FieldDescriptor.Builder builderThree = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fuJ"));
        FieldPropertyBuilder propertyThree = new FieldPropertyBuilder();
        propertyThree.setPriority(3);
        VIEW_THREE = builderThree.withProperty(propertyThree.build()).build();
        FieldDescriptor.Builder builderFour = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2fuz"));
        FieldPropertyBuilder propertyFour = new FieldPropertyBuilder();
        propertyFour.setPriority(4);
        VIEW_FOUR = builderFour.withProperty(propertyFour.build()).build();
    }

    @Override
    public final void register(Object obj, Object obj2) {
        Checks.checkNotNull(obj);
        // A second argument of another type fails here with ClassCastException before reaching the
        // throw below.
        ValueWriter writer = (ValueWriter) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
