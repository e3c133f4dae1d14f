package norterio;

import app.strings.NativeStringDecoder;

public final class PayloadHolder {
    public final ItemCallback payload;

    public PayloadHolder(ItemCallback payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        // The payload's own toString() goes between a decoded prefix and ")"; a null payload
        // prints "null".
        return NativeStringDecoder.decrypt("H2agy")
                + payload
                + ")";
    }

}
