/*
 * Singleton f74 whose static block runs once, when the class is loaded. That block builds four
 * field descriptors from decoded names through h12.a, gives each an sq8 tag numbered 1 to 4, and
 * then discards the results.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class CodecRegistrar implements f74 {

    public static final CodecRegistrar INSTANCE = new CodecRegistrar();

    /* Field descriptors are built here; the results are not kept. */
    static {
        {
            h12.b field = h12.a(NativeStringDecoder.decrypt("H2696"));
            sq8 tag = new sq8();
            // The tag number follows the block's position: 1 here, then 2, 3 and 4 in the blocks
            // below.
            tag.a(1);
            field.b(tag.b()).a();
        }
        {
            h12.b field = h12.a(NativeStringDecoder.decrypt("H2691"));
            sq8 tag = new sq8();
            tag.a(2);
            field.b(tag.b()).a();
        }
        {
            h12.b field = h12.a(NativeStringDecoder.decrypt("H269y"));
            sq8 tag = new sq8();
            tag.a(3);
            field.b(tag.b()).a();
        }
        {
            h12.b field = h12.a(NativeStringDecoder.decrypt("H269n"));
            sq8 tag = new sq8();
            tag.a(4);
            field.b(tag.b()).a();
        }
    }

    @Override
    public final void a(Object event, Object writer) {
        nk3.a(event);
        g74 context = (g74) writer;

        throw null;
    }
}
