/*
 * Casts its argument to am8 and calls h() on its zzc field.
 */
package norterio;

public final class MessageFlusher extends n39 {
    @Override
    public final void a(Object obj) {
        ((am8) obj).zzc.h();
    }
}
