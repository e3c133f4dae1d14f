/*
 * Groups primitives, each tied to a key, by the output prefix bytes of that key, so callers can
 * fetch every entry registered under a given prefix. A PrimitiveSetBuilder collects entries
 * through addEntry and addPrimaryEntry. createAndAddEntry parses each key and files its entry into
 * a ConcurrentMap. build hands that same map to a new PrimitiveSet and disables the builder.
 * PrefixKey wraps the prefix bytes so that map lookups compare byte content rather than array
 * identity.
 */
package norterio;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.strings.NativeStringDecoder;

public final class PrimitiveSet {
    /**
     * Each prefix maps to an unmodifiable list of the entries sharing it, in the order they were
     * added.
     */
    public final ConcurrentMap<PrefixKey, List<Entry>> entriesByPrefix;
    /**
     * Null when the builder never received a primary entry.
     */
    public Entry primaryEntry;

    public final SetAnnotations annotations;

    public final Class primitiveClass;

    public final boolean isMonitoringEnabled;

    public PrimitiveSet(ConcurrentMap<PrefixKey, List<Entry>> entriesByPrefix,
                         Entry primaryEntry, SetAnnotations annotations, Class primitiveClass) {
        this.entriesByPrefix = entriesByPrefix;
        this.primaryEntry = primaryEntry;
        this.primitiveClass = primitiveClass;
        this.annotations = annotations;
        this.isMonitoringEnabled = false;
    }

    /**
     * Returns the map's live values view: one list per distinct prefix, not a flat list of
     * entries.
     */
    public Collection getAllEntries() {
        return this.entriesByPrefix.values();
    }

    public SetAnnotations getAnnotations() {
        return this.annotations;
    }

    public Entry getPrimary() {
        return this.primaryEntry;
    }

    public List getEntriesForPrefix(byte[] prefix) {
        // PrefixKey copies and wraps the bytes so the lookup compares contents. An absent prefix
        // gives an empty immutable list rather than null, and a null prefix throws
        // NullPointerException.
        List<Entry> list = this.entriesByPrefix.get(new PrefixKey(prefix));
        return list == null ? Collections.<Entry>emptyList() : list;
    }

    public Class getPrimitiveClass() {
        return this.primitiveClass;
    }


    public List getRawEntries() {
        // Same lookup as getEntriesForPrefix, using KeyPrefixes.RAW_PREFIX; if nothing is stored
        // there, the result is an empty list.
        return getEntriesForPrefix(KeyPrefixes.RAW_PREFIX);
    }

    public boolean hasAnnotations() {
        // Calls asMap directly, so a null annotations value, possible through setAnnotations,
        // throws NullPointerException.
        return !this.annotations.asMap().isEmpty();
    }

    /**
     * Immutable record of one primitive, with its key id, status, prefix type, type URL, parsed
     * key info and a private copy of the output prefix.
     */
    public static final class Entry {

        public final Object identifier;
        public final Object primitive;
        public final byte[] prefix;
        public final KeyState status;

        public final PrefixType outputPrefixType;

        public final int keyId;

        public final String keyTypeUrl;

        public final AbstractBase keyInfo;

        public Entry(Object identifier, Object primitive, byte[] prefix,
              KeyState status, PrefixType prefixType, int keyId, String keyTypeUrl, AbstractBase keyInfo) {
            this.identifier = identifier;
            this.primitive = primitive;
            // Copying the prefix means later changes to the caller's array cannot alter this entry
            // or any PrefixKey made from it. A null prefix throws here.
            this.prefix = Arrays.copyOf(prefix, prefix.length);
            this.status = status;
            this.outputPrefixType = prefixType;
            this.keyId = keyId;
            this.keyTypeUrl = keyTypeUrl;
            this.keyInfo = keyInfo;
        }

        public Object getIdentifier() {
            return this.identifier;
        }

        public final byte[] getPrefix() {
            // Returns a fresh copy on each call, so callers cannot change the stored bytes.
            return this.prefix == null ? null : Arrays.copyOf(this.prefix, this.prefix.length);
        }

        public AbstractBase getKeyInfo() {
            return this.keyInfo;
        }

        public int getKeyId() {
            return this.keyId;
        }

        public String getKeyTypeUrl() {
            return this.keyTypeUrl;
        }

        public PrefixType getOutputPrefixType() {
            return this.outputPrefixType;
        }

        public Object getPrimitive() {
            return this.primitive;
        }

        public KeyState getStatus() {
            return this.status;
        }

    }

    public static class PrefixKey implements Comparable {
        public final byte[] bytes;

        public PrefixKey(byte[] bytes) {
            // The copy keeps the bytes fixed, because hashCode and equals depend on them while the
            // key sits in a map.
            this.bytes = Arrays.copyOf(bytes, bytes.length);
        }

        // Shorter prefixes come first; prefixes of equal length are compared byte by byte.
        public int compareToPrefix(PrefixKey prefix) {
            if (this.bytes.length != prefix.bytes.length) {
                // Example: {1,2} sorts before {0,0,0} because 2 minus 3 gives -1. For equal
                // lengths, {5,1} against {5,3} gives 1 minus 3, that is -2. Bytes are signed, so
                // 0xFF (-1) sorts before 0x01.
                return this.bytes.length - prefix.bytes.length;
            }
            for (int i = 0; i < this.bytes.length; i++) {
                if (this.bytes[i] != prefix.bytes[i]) {
                    return this.bytes[i] - prefix.bytes[i];
                }
            }
            return 0;
        }

        @Override
        public int compareTo(Object obj) {
            return compareToPrefix((PrefixKey) obj);
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof PrefixKey)) {
                return false;
            }
            PrefixKey other = (PrefixKey) obj;
            return Arrays.equals(this.bytes, other.bytes);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(this.bytes);
        }

        @Override
        public String toString() {
            return HexEncoder.encode(this.bytes);
        }
    }

    public static PrimitiveSetBuilder newBuilder(Class primitiveClass) {
        return new PrimitiveSetBuilder(primitiveClass);
    }

    /**
     * Single-use builder: build sets entries to null. After that, every add, setAnnotations or
     * build call throws IllegalStateException.
     */
    public static class PrimitiveSetBuilder {
        public ConcurrentMap<PrefixKey, List<Entry>> entries;
        public Entry primary;
        public final Class primitiveClass;
        public SetAnnotations annotations;


        public PrimitiveSetBuilder(Class cls) {
            // This map becomes the PrimitiveSet's map itself when build runs.
            this.entries = new ConcurrentHashMap();
            this.primitiveClass = cls;
            this.annotations = SetAnnotations.EMPTY;
        }

        public PrimitiveSetBuilder addEntry(Object identifier, Object primitive, OutputChunk.Item key) throws GeneralSecurityException {
            return addEntryInternal(identifier, primitive, key, false);
        }

        public PrimitiveSetBuilder addPrimaryEntry(Object identifier, Object primitive, OutputChunk.Item key) throws GeneralSecurityException {
            return addEntryInternal(identifier, primitive, key, true);
        }

        public final PrimitiveSetBuilder addEntryInternal(Object identifier, Object primitive, OutputChunk.Item key, boolean isPrimary) throws GeneralSecurityException {
            if (this.entries == null) {
                throw new IllegalStateException(NativeStringDecoder.decrypt("H21Sf"));
            }
            // An entry needs an identifier or a primitive, and both null is rejected. Only keys
            // with status ENABLED are accepted.
            if (identifier == null && primitive == null) {
                throw new GeneralSecurityException(NativeStringDecoder.decrypt("H21SH"));
            } else if (key.getStatus() != KeyState.ENABLED) {
                throw new GeneralSecurityException(NativeStringDecoder.decrypt("H21Sk"));
            } else {
                // createEntry parses the key and files the entry into the shared map before the
                // primary check runs.
                Entry entry = PrimitiveSet.createEntry(identifier, primitive, key, this.entries);
                if (isPrimary) {
                    // At most one primary is allowed; a second addPrimaryEntry throws
                    // IllegalStateException.
                    if (this.primary != null) {
                        throw new IllegalStateException(NativeStringDecoder.decrypt("H21Sa"));
                    }
                    this.primary = entry;
                }
                return this;
            }
        }

        /**
         * Allowed only before build; the new value replaces any earlier annotations.
         */
        public PrimitiveSetBuilder setAnnotations(SetAnnotations annotations) {
            if (this.entries == null) {
                throw new IllegalStateException(NativeStringDecoder.decrypt("H21SL"));
            }
            this.annotations = annotations;
            return this;
        }

        public PrimitiveSet build() {
            if (this.entries == null) {
                throw new IllegalStateException(NativeStringDecoder.decrypt("H21Su"));
            }
            PrimitiveSet primitiveSet = new PrimitiveSet(this.entries, this.primary, this.annotations, this.primitiveClass);
            // Clearing entries keeps this builder from changing the map that now belongs to the
            // returned set.
            this.entries = null;
            return primitiveSet;
        }
    }

    /**
     * Passes its arguments unchanged to createAndAddEntry.
     */
    public static Entry createEntry(Object identifier, Object primitive, OutputChunk.Item key,
                                     ConcurrentMap<PrefixKey, List<Entry>> entries) throws GeneralSecurityException {
        return createAndAddEntry(identifier, primitive, key, entries);
    }

    public static Entry createAndAddEntry(Object identifier, Object primitive, OutputChunk.Item key,
                                           ConcurrentMap<PrefixKey, List<Entry>> entries) throws GeneralSecurityException {
        int keyId = key.getKeyId();
        // RAW keys pass no id requirement, so null is sent. Any other prefix type passes the key
        // id; for example, a non-RAW key with id 42 passes Integer 42.
        Integer idRequirementOrNullIfRaw = null;
        if (key.getOutputPrefixType() != PrefixType.RAW) {
            idRequirementOrNullIfRaw = Integer.valueOf(keyId);
        }
        // Parsing happens before the entry is built or stored, so an exception here leaves the map
        // unchanged.
        AbstractBase keyInfo = KeyParserRegistry.getInstance().parseKey(
                SerializedKey.create(key.getKeyData().getTypeUrl(), key.getKeyData().getValue(),
                        key.getKeyData().getMaterialType(), key.getOutputPrefixType(), idRequirementOrNullIfRaw),
                KeyAccess.get());

        Entry entry = new Entry(identifier, primitive, KeyPrefixes.getOutputPrefix(key), key.getStatus(), key.getOutputPrefixType(),
                key.getKeyId(), key.getKeyData().getTypeUrl(), keyInfo);

        // Add the entry to the entries map.
        ArrayList<Entry> entryList = new ArrayList();
        entryList.add(entry);
        PrefixKey prefixKey = new PrefixKey(entry.getPrefix());
        // put stores a one-element list and returns the previous list for this prefix, if any.
        // When there was one, the list is rebuilt as the old entries plus the new one and stored
        // again. Example: with [A] under prefix P, adding B first stores [B], then [A, B].
        List<Entry> oldEntries = entries.put(prefixKey, Collections.unmodifiableList(entryList));
        if (oldEntries != null) {
            ArrayList<Entry> newEntries = new ArrayList<Entry>();
            newEntries.addAll(oldEntries);
            newEntries.add(entry);
            entries.put(prefixKey, Collections.unmodifiableList(newEntries));
        }

        return entry;
    }
}
