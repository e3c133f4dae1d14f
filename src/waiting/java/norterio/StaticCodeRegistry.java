/*
 * Provides a shared Consumer instance whose encode first checks the value and then treats the
 * encoder as a ValueWriter. The class initializer builds six FieldDescriptor instances, each named
 * by a decoded string and given one annotation, with levels 1 through 6 in order.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class StaticCodeRegistry implements Consumer {

  /**
   * This instance is created when the class loads, before the static block below runs.
   */
  public static final StaticCodeRegistry INSTANCE = new StaticCodeRegistry();

  static {
    // Every descriptor goes through the same steps: a builder from a name, an annotation with its
    // level, attaching the annotation, then building.
    FieldDescriptor.Builder descriptor1 = FieldDescriptor.builder(NativeStringDecoder.decode(""));
    AnnotationBuilder annotation1 = new AnnotationBuilder();
    annotation1.setLevel(1);
    descriptor1.withProperty(annotation1.build()).build();
    FieldDescriptor.Builder descriptor2 = FieldDescriptor.builder(NativeStringDecoder.decode(""));
    AnnotationBuilder annotation2 = new AnnotationBuilder();
    annotation2.setLevel(2);
    descriptor2.withProperty(annotation2.build()).build();
    FieldDescriptor.Builder descriptor3 = FieldDescriptor.builder(NativeStringDecoder.decode(""));
    AnnotationBuilder annotation3 = new AnnotationBuilder();
    annotation3.setLevel(3);
    descriptor3.withProperty(annotation3.build()).build();
    FieldDescriptor.Builder descriptor4 = FieldDescriptor.builder(NativeStringDecoder.decode(""));
    AnnotationBuilder annotation4 = new AnnotationBuilder();
    annotation4.setLevel(4);
    descriptor4.withProperty(annotation4.build()).build();
    FieldDescriptor.Builder descriptor5 = FieldDescriptor.builder(NativeStringDecoder.decode(""));
    AnnotationBuilder annotation5 = new AnnotationBuilder();
    annotation5.setLevel(5);
    descriptor5.withProperty(annotation5.build()).build();
    FieldDescriptor.Builder descriptor6 = FieldDescriptor.builder(NativeStringDecoder.decode(""));
    AnnotationBuilder annotation6 = new AnnotationBuilder();
    annotation6.setLevel(6);
    descriptor6.withProperty(annotation6.build()).build();
  }

  @Override
  public final void encode(Object obj, Object encoder) {
    // The value is checked before the encoder is touched.
    EncoderChecks.checkValue(obj);
    // An encoder that is not a ValueWriter makes this cast fail with a ClassCastException.
    ValueWriter writer = (ValueWriter) encoder;
    throw null;
  }
}
