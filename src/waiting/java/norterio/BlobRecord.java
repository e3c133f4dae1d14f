/*
 * Holds a record of a name, one byte payload, several groups of byte blobs and an int array, and
 * turns it into a parcel, a text form or an equality result. equals and toString both go through
 * the static helpers: equality turns each group into a sorted list so that order inside a group
 * does not matter, and toString renders each group through appendBlobs as Base64 text.
 * writeToParcel writes the same fields under fixed numeric ids. The fields are final, but the
 * constructor stores the arrays it is given without copying them, so a caller holding one of those
 * arrays can still change a record's contents.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.strings.NativeStringDecoder;

public class BlobRecord extends ParcelableBase {
    public static final Parcelable.Creator<BlobRecord> CREATOR = new TokenPayloadCreator();
    /**
     * Shared zero-length blob group used by EMPTY_INSTANCE for its four middle groups; with length
     * zero it has no contents that could change.
     */
    public static final byte[][] EMPTY_BLOBS = new byte[0][];
    /**
     * Record with a decoded name, a null payload, null ids and null extraData, and empty arrays
     * for the other four groups. The helpers map null to an empty list, so with the same name and
     * a null payload this equals a record whose groups are all null or all empty.
     */
    public static final BlobRecord EMPTY_INSTANCE = new BlobRecord(NativeStringDecoder.decrypt("H2kGZ"), null, EMPTY_BLOBS, EMPTY_BLOBS,
            EMPTY_BLOBS, EMPTY_BLOBS, null, null);
    public static final Strategy firstStrategy = new EmptyListener();
    public static final Strategy secondStrategy = new SecondaryListener();
    public static final Strategy thirdStrategy = new TertiaryListener();
    public static final Strategy fourthStrategy = new QuaternaryListener();

    public final String name;
    public final byte[] payload;
    public final byte[][] keys;
    public final byte[][] values;
    public final byte[][] extras;
    public final byte[][] tags;
    public final int[] ids;
    public final byte[][] extraData;

    /**
     * Stores every argument as given, with no null checks or copies; any field may be null, and
     * equals and toString both handle null groups.
     */
    public BlobRecord(String name, byte[] data, byte[][] keys, byte[][] values,
        byte[][] extras, byte[][] tags, int[] ids, byte[][] extraData) {
        this.name = name;
        this.payload = data;
        this.keys = keys;
        this.values = values;
        this.extras = extras;
        this.tags = tags;
        this.ids = ids;
        this.extraData = extraData;
    }

    /**
     * Compares name and payload exactly, but compares each blob group as a multiset. For example,
     * keys {[1],[2]} equals {[2],[1]}, while {[1],[1]} differs from {[1]} because duplicates
     * survive the sort. A null group and an empty group compare equal, and ids are compared the
     * same way after being sorted as Integers.
     */
    @Override public boolean equals(Object o) {
        if (!(o instanceof BlobRecord)) return false;
        BlobRecord b = (BlobRecord) o;
        return ObjectUtil.equal(name, b.name)
            && Arrays.equals(payload, b.payload)
            && ObjectUtil.equal(toSortedBase64List(keys), toSortedBase64List(b.keys))
            && ObjectUtil.equal(toSortedBase64List(values), toSortedBase64List(b.values))
            && ObjectUtil.equal(toSortedBase64List(extras), toSortedBase64List(b.extras))
            && ObjectUtil.equal(toSortedBase64List(tags), toSortedBase64List(b.tags))
            && ObjectUtil.equal(toSortedIntList(ids), toSortedIntList(b.ids))
            && ObjectUtil.equal(toSortedBase64List(extraData), toSortedBase64List(b.extraData));
    }

    /**
     * Builds the text form in field order. Name and payload are each wrapped in the same decoded
     * marker, or replaced by a different marker when null, and the payload is shown as unpadded
     * single-line Base64. The four middle groups go through appendBlobs, ids are listed in their
     * stored order rather than sorted, and extraData comes last.
     */
    @Override public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(NativeStringDecoder.decrypt("H2kGs"))
            .append(NativeStringDecoder.decrypt("H2kGj"))
            .append(name == null ? NativeStringDecoder.decrypt("H2kGY") : NativeStringDecoder.decrypt("H2kG5")
                + name + NativeStringDecoder.decrypt("H2kG5"))
            .append(NativeStringDecoder.decrypt("H2kGd"))
            .append(NativeStringDecoder.decrypt("H2kG2"))
            .append(NativeStringDecoder.decrypt("H2kGS"))
            .append(
                payload == null
                    ? NativeStringDecoder.decrypt("H2kGY")
                    : NativeStringDecoder.decrypt("H2kG5") + Base64.encodeToString(
                        payload, Base64.NO_PADDING | Base64.NO_WRAP
                    ) + NativeStringDecoder.decrypt("H2kG5"))
            .append(NativeStringDecoder.decrypt("H2kGd"));

        appendBlobs(result, NativeStringDecoder.decrypt("H2kGr"), keys);
        result.append(NativeStringDecoder.decrypt("H2kGd"));
        appendBlobs(result, NativeStringDecoder.decrypt("H2kGg"), values);
        result.append(NativeStringDecoder.decrypt("H2kGd"));
        appendBlobs(result, NativeStringDecoder.decrypt("H2kGl"), extras);
        result.append(NativeStringDecoder.decrypt("H2kGd"));
        appendBlobs(result, NativeStringDecoder.decrypt("H2kG3"), tags);
        result.append(NativeStringDecoder.decrypt("H2kGd"));

        result.append(NativeStringDecoder.decrypt("H2kGc"))
            .append(NativeStringDecoder.decrypt("H2kGS"))
            .append(ids == null ? NativeStringDecoder.decrypt("H2kGY") : NativeStringDecoder.decrypt("H2kGj"));
        // ids are written only when present; in the null case the marker has already been
        // appended, so no closing text is added.
        if (ids != null) {
            // firstTime keeps the separator out before the first value, so {4, 7} renders as 4,
            // separator, 7 with no leading separator.
            boolean firstTime = true;
            for (int val : ids) {
                if (!firstTime) {
                    result.append(NativeStringDecoder.decrypt("H2kGd"));
                }
                result.append(val);
                firstTime = false;
            }
            result.append(NativeStringDecoder.decrypt("H2kGF"));
        }
        result.append(NativeStringDecoder.decrypt("H2kGd"));
        appendBlobs(result, NativeStringDecoder.decrypt("H2kGv"), extraData);
        result.append(NativeStringDecoder.decrypt("H2kGF"));
        return result.toString();
    }

    /**
     * Writes each field under its own id, 2 through 9 in declaration order, between beginObject
     * and finishObject. finishObject needs the position that beginObject returned, so the two
     * calls must bracket every field write. Changing an id or dropping a field changes the layout
     * that any reader of this parcel relies on.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        int dataPosition = ParcelWriter.beginObject(dest);
        ParcelWriter.writeString(dest, 2, name, false);
        ParcelWriter.writeByteArray(dest, 3, payload, false);
        ParcelWriter.writeByteArrayArray(dest, 4, keys, false);
        ParcelWriter.writeByteArrayArray(dest, 5, values, false);
        ParcelWriter.writeByteArrayArray(dest, 6, extras, false);
        ParcelWriter.writeByteArrayArray(dest, 7, tags, false);
        ParcelWriter.writeIntArray(dest, 8, ids, false);
        ParcelWriter.writeByteArrayArray(dest, 9, extraData, false);
        ParcelWriter.finishObject(dest, dataPosition);
    }

    /**
     * Returns a sorted non-null <code>ArrayList</code> if the input array is non-null. This helper
     * simplifies equality logic.
     */
    public static List<Integer> toSortedIntList(int[] arr) {
        // A null array yields the shared empty list, so equals treats null ids and an empty ids
        // array alike.
        if (arr == null) {
            return Collections.emptyList();
        }
        List<Integer> sortedList = new ArrayList<>(arr.length);
        for (int element : arr) {
            sortedList.add(element);
        }
        // Sorting makes the result independent of input order: [3, 1, 2] becomes [1, 2, 3].
        Collections.sort(sortedList);
        return sortedList;
    }

    /**
     * Appends fieldName and a decoded marker. For null it then appends a null marker and returns
     * early; otherwise it appends the blobs between opening and closing markers, each as unpadded
     * single-line Base64 wrapped in a marker and separated from the one before. Output follows
     * array order, unlike the sorted helpers used by equals.
     */
    public static void appendBlobs(StringBuilder sb, String fieldName, byte[][] blobs) {
        sb.append(fieldName).append(NativeStringDecoder.decrypt("H2kGD"));
        if (blobs == null) {
            sb.append(NativeStringDecoder.decrypt("H2kGb"));

            return;
        }
        sb.append(NativeStringDecoder.decrypt("H2kGi"));
        boolean firstTime = true;
        for (byte[] blob : blobs) {
            if (!firstTime) {
                sb.append(NativeStringDecoder.decrypt("H2kGw"));
            }
            sb.append(NativeStringDecoder.decrypt("H2kGT"))
                .append(Base64.encodeToString(
                            blob, Base64.NO_PADDING | Base64.NO_WRAP
                        ))
                .append(NativeStringDecoder.decrypt("H2kGT"));
            firstTime = false;
        }
        sb.append(NativeStringDecoder.decrypt("H2kGq"));
    }

    /**
     * Returns a sorted non-null <code>ArrayList</code> of Base64 encoded <code>String</code> objects
     * if the input array is non-null. This helper method simplifies equality checks for byte arrays.
     */
    public static List<String> toSortedBase64List(byte[][] bytes) {
        // Null maps to the empty list, as in toSortedIntList, so a null group equals an empty one.
        if (bytes == null) {
            return Collections.emptyList();
        }
        List<String> b64Encoded = new ArrayList<>(bytes.length);
        for (byte[] bit : bytes) {
            // Encoding with fixed flags is deterministic, and distinct byte arrays give distinct
            // strings, so comparing the sorted strings compares the blobs as a multiset.
            b64Encoded.add(Base64.encodeToString(
                        bit, Base64.NO_PADDING | Base64.NO_WRAP
                    ));
        }
        // The sort is on the encoded text, not on byte values; it only has to be the same on both
        // sides of equals.
        Collections.sort(b64Encoded);
        return b64Encoded;
    }

    public interface Strategy {
    }
}
