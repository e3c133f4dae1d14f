/*
 * Pairs a non-null Header with a byte payload, comparing and hashing the payload by content. The
 * array is kept exactly as passed in, and getPayload returns that same array, so changing its
 * contents changes the results of equals and hashCode.
 */
package norterio;

import java.util.Arrays;

import app.strings.NativeStringDecoder;

/**
 * Contains a {@link Header} and a byte payload.
 */
public final class Envelope {
    public final Header header;
    public final byte[] payload;

    public Envelope(Header header, byte[] payload) {
        if (header == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H2EeJ"));
        }
        if (payload == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H2Ee8"));
        }
        this.header = header;
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }

    public Header getHeader() {
        return header;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Envelope)) {
            return false;
        }
        Envelope that = (Envelope) o;
        // The header is compared with its own equals and the payload with Arrays.equals, matching
        // the two parts that are hashed below.
        if (!header.equals(that.header)) {
            return false;
        }
        return Arrays.equals(payload, that.payload);
    }

    @Override
    public int hashCode() {
        // Multiplying by 1000003 before XOR-ing in each part makes the header and payload hashes
        // contribute in order rather than symmetrically.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= header.hashCode();
        h$ *= 1000003;
        h$ ^= Arrays.hashCode(payload);
        return h$;
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2Eez") + header + NativeStringDecoder.decrypt("H2EeB");
    }
}
