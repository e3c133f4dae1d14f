/*
 * Holds the three string fields of a JWT header that arrives as Base64-encoded JSON, and carries
 * them across Parcels and back to JSON. The string constructor runs isValid first, which requires
 * one field to equal RS256 and non-empty kid and typ values, then decodes again and reads the
 * fields with getString. The Parcel constructor and writeToParcel use the same field order, and
 * equals and hashCode cover all three fields.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeStringDecoder;

public final class JwtHeader implements Parcelable {
    public static final Companion Companion = new Companion(null);
    /**
     * Rebuilds a header through the Parcel constructor after the parcel argument is checked.
     */
    public static final Parcelable.Creator<JwtHeader> CREATOR = new Parcelable.Creator<JwtHeader>() {
        @Override
        public JwtHeader createFromParcel(Parcel parcel) {
            Preconditions3.requireParameter(parcel, NativeStringDecoder.decrypt("H2uSH"));
            return new JwtHeader(parcel);
        }

        @Override
        public JwtHeader[] newArray(int size) {
            return new JwtHeader[size];
        }
    };
    public final String algorithm;
    public final String keyId;
    public final String type;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public JwtHeader(String jwtHeaderString) throws JSONException {
        Preconditions3.requireParameter(jwtHeaderString, NativeStringDecoder.decrypt("H21X"));
        // Validation runs before any field is assigned; a header that fails it reaches the throw
        // below.
        if (isValid(jwtHeaderString)) {
            // Flag 0 is Base64.DEFAULT; the input is decoded a second time here, after isValid has
            // already decoded it.
            byte[] decode = Base64.decode(jwtHeaderString, 0);
            Preconditions3.requireValue(decode, NativeStringDecoder.decrypt("H21H"));
            JSONObject jSONObject = new JSONObject(new String(decode, Charsets.b));
            // getString throws JSONException when a key is missing, which is why this constructor
            // declares it.
            String string = jSONObject.getString(NativeStringDecoder.decrypt("H21a"));
            Preconditions3.requireValue(string, NativeStringDecoder.decrypt("H21k"));
            this.algorithm = string;
            String string2 = jSONObject.getString(NativeStringDecoder.decrypt("H21f"));
            Preconditions3.requireValue(string2, NativeStringDecoder.decrypt("H21u"));
            this.keyId = string2;
            String string3 = jSONObject.getString(NativeStringDecoder.decrypt("H21L"));
            Preconditions3.requireValue(string3, NativeStringDecoder.decrypt("H21E"));
            this.type = string3;
            return;
        }
        throw new IllegalArgumentException(NativeStringDecoder.decrypt("H216"));
    }

    public JwtHeader(Parcel parcel) {
        Preconditions3.requireParameter(parcel, NativeStringDecoder.decrypt("H26x"));
        // Reads in the order writeToParcel writes: algorithm, key id, type. Reordering either side
        // would swap fields.
        this.algorithm = Validation.checkNotNull(parcel.readString(), NativeStringDecoder.decrypt("H26h"));
        this.keyId = Validation.checkNotNull(parcel.readString(), NativeStringDecoder.decrypt("H26U"));
        this.type = Validation.checkNotNull(parcel.readString(), NativeStringDecoder.decrypt("H26N"));
    }

    public final String getType() {
        return this.type;
    }

    /**
     * optString returns an empty string for a missing key, so an absent field fails its length
     * test instead of throwing. Empty input is rejected by checkNotEmpty before any decoding.
     */
    public final boolean isValid(String str) {
        boolean z2;
        boolean z3;
        String str2 = NativeStringDecoder.decrypt("H211");
        Validation.checkNotEmpty(str, NativeStringDecoder.decrypt("H21y"));
        boolean z4 = false;
        // Only JSONException is mapped to false; any other exception from decoding reaches the
        // caller.
        try {
            byte[] decode = Base64.decode(str, 0);
            Preconditions3.requireValue(decode, NativeStringDecoder.decrypt("H21n"));
            JSONObject jSONObject = new JSONObject(new String(decode, Charsets.b));
            String optString = jSONObject.optString(str2);
            Preconditions3.requireValue(optString, str2);
            boolean z5 = optString.length() > 0 && Preconditions3.isEqual(optString, "RS256");
            String optString2 = jSONObject.optString("kid");
            Preconditions3.requireValue(optString2, "jsonObj.optString(\"kid\")");
            if (optString2.length() > 0) {
                z2 = true;
            } else {
                z2 = false;
            }
            String optString3 = jSONObject.optString("typ");
            Preconditions3.requireValue(optString3, "jsonObj.optString(\"typ\")");
            if (optString3.length() > 0) {
                z3 = true;
            } else {
                z3 = false;
            }
            // All three checks must pass; for example, an empty typ leaves z3 false and the method
            // returns false.
            if (z5 && z2 && z3) {
                z4 = true;
            }
            return z4;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Builds a new JSONObject on each call; any throwable from put is rethrown unchanged through
     * sneakyThrow rather than wrapped.
     */
    public final JSONObject toJson() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(NativeStringDecoder.decrypt("H21G"), this.algorithm);
            jSONObject.put(NativeStringDecoder.decrypt("H217"), this.keyId);
            jSONObject.put(NativeStringDecoder.decrypt("H21p"), this.type);
            return jSONObject;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written values.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JwtHeader)) {
            return false;
        }
        JwtHeader jwtHeader = (JwtHeader) obj;
        // Compares the same three fields that hashCode mixes, so equal headers get equal hashes.
        if (Preconditions3.isEqual(this.algorithm, jwtHeader.algorithm) && Preconditions3.isEqual(this.keyId, jwtHeader.keyId) && Preconditions3.isEqual(this.type, jwtHeader.type)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31, so the value is ((17*31 + algorithm)*31 + keyId)*31 + type, using each
        // string's hash.
        return ((((this.algorithm.hashCode() + 527) * 31) + this.keyId.hashCode()) * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        // The text is the JSON form, so toString and toJson always agree.
        String jSONObject = toJson().toString();
        Preconditions3.requireValue(jSONObject, NativeStringDecoder.decrypt("H21M"));
        return jSONObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Preconditions3.requireParameter(parcel, NativeStringDecoder.decrypt("H21R"));
        parcel.writeString(this.algorithm);
        parcel.writeString(this.keyId);
        parcel.writeString(this.type);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
