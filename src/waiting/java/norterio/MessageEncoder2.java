/*
 * Singleton Consumer whose static initializer builds three h12 descriptors once at class loading,
 * each from a decoded name with tag 1, 2 or 3 in declaration order. encode null-checks the value
 * and casts the context to ValueWriter.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class MessageEncoder2 implements Consumer {
  public static final MessageEncoder2 INSTANCE = new MessageEncoder2();
  public static final h12 firstDescriptor;
  public static final h12 secondDescriptor;
  public static final h12 thirdDescriptor;

  @Override
  public final void encode(Object value, Object context) {
    Checks.checkNotNull(value);
    ValueWriter valueWriter = (ValueWriter) context;
    throw null;
  }

  static {
    h12.b firstBuilder = h12.a(NativeStringDecoder.decrypt("H26OG"));
    Builder3 firstTag = new Builder3();
    firstTag.tag(1);
    firstDescriptor = firstBuilder.b(firstTag.build()).a();
    h12.b secondBuilder = h12.a(NativeStringDecoder.decrypt("H26O7"));
    Builder3 secondTag = new Builder3();
    secondTag.tag(2);
    secondDescriptor = secondBuilder.b(secondTag.build()).a();
    h12.b thirdBuilder = h12.a(NativeStringDecoder.decrypt("H26Op"));
    Builder3 thirdTag = new Builder3();
    thirdTag.tag(3);
    thirdDescriptor = thirdBuilder.b(thirdTag.build()).a();
  }
}
