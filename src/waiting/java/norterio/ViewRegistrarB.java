/*
 * Singleton Consumer whose static initializer builds four field descriptors with levels 1 through
 * 4 as the class loads. register null-checks its first argument and casts its second to
 * ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ViewRegistrarB implements Consumer {
    public static final ViewRegistrarB INSTANCE = new ViewRegistrarB();

    // The descriptors are built but not kept.
    static {
        // Each descriptor gets its own Builder3, so a level set for one never affects another.
        FieldDescriptor.Builder builderOne = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2LA5"));
        Builder3 levelOne = new Builder3();
        levelOne.setLevel(1);
        builderOne.withProperty(levelOne.build()).build();
        FieldDescriptor.Builder builderTwo = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2LAd"));
        Builder3 levelTwo = new Builder3();
        levelTwo.setLevel(2);
        builderTwo.withProperty(levelTwo.build()).build();
        FieldDescriptor.Builder builderThree = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2LA2"));
        Builder3 levelThree = new Builder3();
        levelThree.setLevel(3);
        builderThree.withProperty(levelThree.build()).build();
        FieldDescriptor.Builder builderFour = FieldDescriptor.builder(NativeStringDecoder.decrypt("H2LAS"));
        Builder3 levelFour = new Builder3();
        levelFour.setLevel(4);
        builderFour.withProperty(levelFour.build()).build();
    }

    @Override
    public final void register(Object obj, Object obj2) {
        Checks.checkNotNull(obj);
        // A second argument that is not a ValueWriter raises ClassCastException here first.
        ValueWriter writer = (ValueWriter) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
