/*
 * Exposes one shared encoder through INSTANCE. Its static initializer also builds two field
 * descriptors from decoded names, tagged with levels 1 and 2. encode first passes the object to
 * EncoderChecks.check and casts the writer to ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class EventEncoder implements Consumer {

  public static final EventEncoder INSTANCE;

  @Override
  public final void encode(Object obj, Object writer) {
    EncoderChecks.check(obj);
    ValueWriter encoder = (ValueWriter) writer;
    throw null;
  }

  static {

    INSTANCE = new EventEncoder();

    FieldDescriptor.Builder firstBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26iX"));
    Builder3 firstTag = new Builder3();
    firstTag.setLevel(1);
    firstBuilder.withAnnotation(firstTag.build()).build();
    FieldDescriptor.Builder secondBuilder = FieldDescriptor.builder(NativeStringDecoder.decrypt("H26iH"));
    Builder3 secondTag = new Builder3();
    secondTag.setLevel(2);
    secondBuilder.withAnnotation(secondTag.build()).build();

  }
}
