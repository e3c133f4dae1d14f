/*
 * Supplies a random integer code on each call, offset by 65536 above what the random source
 * returns.
 */
package norterio;

public final class RequestCodeSupplier extends Lambda implements AttachCallback {
    public static final RequestCodeSupplier INSTANCE = new RequestCodeSupplier();

    public RequestCodeSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(RandomSource.DEFAULT.nextInt(2147418112) + 65536);
    }
}
