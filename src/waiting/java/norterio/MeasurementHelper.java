/*
 * Converts measurement records between protocol-message builders, Android Bundles, plain maps and
 * bit lists, renders them as indented text dumps, and builds upload query URLs from event data.
 * The static helpers are stateless building blocks: the text dump methods all funnel through
 * appendIndentation and appendIndentedField, and the URL builders funnel through appendQueryParam,
 * which applies one shared exclusion set per call. The instance methods add dependencies from the
 * base task (logger, config, clock, name resolver, settings, app store), so they are the ones that
 * can log, consult feature flags or read the current time. The class keeps no fields of its own;
 * every call works only on its arguments and those injected services.
 */
package norterio;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.strings.NativeStringDecoder;

/**
 * A task subclass whose onStart reports false; its value lies in the conversion, formatting and
 * URL-building methods below, which read shared services through the inherited getters.
 */
public final class MeasurementHelper extends StartableTask {
    public MeasurementHelper(ErrorDelegate delegate) {
        super(delegate);
    }

    /**
     * Concatenates one decoded marker per true flag, in the fixed order a, b, c. With all three
     * false the result is the empty string, which formatBatch and formatEvent test to decide
     * whether to print the flags line at all.
     */
    public static String buildFlagString(boolean a, boolean b, boolean c) {
        StringBuilder sb = new StringBuilder();
        if (a) {
            sb.append(NativeStringDecoder.decrypt("H2u6I"));
        }
        if (b) {
            sb.append(NativeStringDecoder.decrypt("H2u69"));
        }
        if (c) {
            sb.append(NativeStringDecoder.decrypt("H2u6O"));
        }
        return sb.toString();
    }

    /**
     * Packs a BitSet into 64-bit words, least significant bit first. The word count rounds length
     * up to whole words: bits 0 and 65 set give length 66, so (66 + 63) / 64 = 2 words, word 0 = 1
     * and word 1 = 1 << 1 = 2. An empty BitSet has length 0 and yields an empty list.
     */
    public static List toLongList(BitSet bitSet) {
        int i = (bitSet.length() + 63) / 64;
        List arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            long j = 0;
            for (int i3 = 0; i3 < 64; i3++) {
                // Bit i3 of word i2 is absolute bit i2 * 64 + i3; the shift by 6 is that
                // multiplication.
                int i4 = (i2 << 6) + i3;
                if (i4 < bitSet.length() && bitSet.get(i4)) {
                    j |= 1L << i3;
                }
            }
            arrayList.add(Long.valueOf(j));
        }
        return arrayList;
    }

    /**
     * Linear scan that returns the first Param whose name equals strName, or null when none
     * matches; with duplicate names later entries are never seen.
     */
    public static Param findParamByName(ParamBundle paramBundle, String strName) {
        Iterator it = paramBundle.getParamList().iterator();
        while (it.hasNext()) {
            Param param = (Param) it.next();
            if (param.getName().equals(strName)) {
                return param;
            }
        }
        return null;
    }

    /**
     * Parses with the global extension registry when one is available so extension fields are
     * kept; otherwise falls back to the plain parse.
     */
    public static ProtoMessage parseWithOptionalRegistry(ProtoMessage messageLite, byte[] bArr) {
        ExtensionRegistry extensionRegistryInstance = ExtensionRegistry.getGlobalInstance();
        if (extensionRegistryInstance != null) {
            return messageLite.parseFrom(bArr, extensionRegistryInstance);
        } else {
            return messageLite.parseFrom(bArr);
        }
    }

    /**
     * A parameter is written only if its key is not in the exclusion set and its value is neither
     * null nor empty, so callers can pass optional values without checking them first.
     */
    public static void appendQueryParam(Uri.Builder builder, String strKey, String strValue, Set blacklist) {
        if (!blacklist.contains(strKey) && !TextUtils.isEmpty(strValue)) {
            builder.appendQueryParameter(strKey, strValue);
        }
    }

    /**
     * Each configured entry is split on a decoded separator; the first piece names the Bundle key
     * to read and the last piece names the query parameter to write. An entry of two pieces X and
     * Y reads bundle key X and writes query key Y, while an entry with no separator uses the same
     * name for both. A missing Bundle key gives null, which appendQueryParam then skips.
     */
    public static void appendBundleQueryParams(Uri.Builder builder, String[] aTargetKeys, Bundle bundle, Set blacklist) {
        for (int i = 0; i < aTargetKeys.length; i++) {
            String[] strTargetKeys = (aTargetKeys[i]).split(NativeStringDecoder.decrypt("H2u6C"));
            appendQueryParam(builder, strTargetKeys[strTargetKeys.length - 1], bundle.getString((strTargetKeys[0])), blacklist);
        }
    }

    /**
     * Appends the decoded indent unit n times; zero or a negative n appends nothing.
     */
    public static void appendIndentation(StringBuilder sb, int n) {
        for (int i = 0; i < n; i++) {
            sb.append(NativeStringDecoder.decrypt("H2u6Q"));
        }
    }

    /**
     * Null values are dropped entirely, so optional fields vanish from the dump instead of
     * printing a placeholder. The line is indented one level deeper than n, followed by key, a
     * decoded separator, the value's toString and a newline.
     */
    public static void appendIndentedField(StringBuilder sb, int n, String key, Object obj) {
        if (obj == null) {
            return;
        }
        appendIndentation(sb, n + 1);
        sb.append(key).append(NativeStringDecoder.decrypt("H2u6V")).append(obj).append('\n');
    }

    /**
     * Writes a block whose header and closing sit at depth n and whose fields sit at depth n + 1
     * through appendIndentedField; only fields the filter reports as present are printed, and a
     * null filter writes nothing.
     */
    public static void appendEventFilter(StringBuilder sb, int n, String key, EventFilter eventFilter) {
        if (eventFilter == null) {
            return;
        }
        appendIndentation(sb, n);
        sb.append(key).append(NativeStringDecoder.decrypt("H2u68"));
        if (eventFilter.hasType()) {
            appendIndentedField(sb, n, NativeStringDecoder.decrypt("H2u6J"), eventFilter.getType().name());
        }
        if (eventFilter.hasFlag()) {
            appendIndentedField(sb, n, NativeStringDecoder.decrypt("H2u6z"), eventFilter.getFlag());
        }
        if (eventFilter.hasName()) {
            appendIndentedField(sb, n, NativeStringDecoder.decrypt("H2u6B"), eventFilter.getName());
        }
        if (eventFilter.hasValue()) {
            appendIndentedField(sb, n, NativeStringDecoder.decrypt("H2u6W"), eventFilter.getValue());
        }
        if (eventFilter.hasExtra()) {
            appendIndentedField(sb, n, NativeStringDecoder.decrypt("H2u64"), eventFilter.getExtra());
        }
        appendIndentation(sb, n);
        sb.append(NativeStringDecoder.decrypt("H2u6x"));
    }

    /**
     * Dumps up to four sub-lists, each as one line with its elements joined by a decoded
     * delimiter; a sub-list whose count is zero prints no line at all. The block header and
     * closing are written at depth 3 and every list line at depth 4.
     */
    public static void appendEventDataList(StringBuilder sb, int n, String key, EventDataList eventDataList) {
        if (eventDataList == null) {
            return;
        }
        appendIndentation(sb, 3);
        sb.append(key).append(NativeStringDecoder.decrypt("H2u6h"));
        if (eventDataList.getLongCount() != 0) {
            appendIndentation(sb, 4);
            sb.append(NativeStringDecoder.decrypt("H2u6N"));
            int i = 0;
            Iterator it = eventDataList.getLongList().iterator();
            while (it.hasNext()) {
                long firstLong = ((Long) it.next()).longValue();
                // The counter suppresses the delimiter before the first element, so three values
                // produce two delimiters.
                if (i != 0) {
                    sb.append(NativeStringDecoder.decrypt("H2u6U"));
                }
                sb.append(firstLong);
                i++;
            }
            sb.append('\n');
        }
        if (eventDataList.getLongCount2() != 0) {
            appendIndentation(sb, 4);
            sb.append(NativeStringDecoder.decrypt("H2u1X"));
            int j = 0;
            // Here the counter is advanced in the for header rather than the body, with the same
            // first-element rule as the loop above.
            for (Iterator secondLongIt = eventDataList.getLongList2().iterator(); secondLongIt.hasNext(); j++) {
                long secondLong = ((Long) secondLongIt.next()).longValue();
                if (j != 0) {
                    sb.append(NativeStringDecoder.decrypt("H2u6U"));
                }
                sb.append(secondLong);
            }
            sb.append('\n');
        }
        if (eventDataList.getTimedCount() != 0) {
            appendIndentation(sb, 4);
            sb.append(NativeStringDecoder.decrypt("H2u1a"));
            int i = 0;
            for (Iterator timedIt = eventDataList.getTimedList().iterator(); timedIt.hasNext(); i++) {
                TimedValue timedValue = (TimedValue) timedIt.next();
                if (i != 0) {
                    sb.append(NativeStringDecoder.decrypt("H2u6U"));
                }
                // Each timed pair prints its int and long parts; a missing part is appended as
                // null rather than skipped, keeping both sides of the pair visible.
                sb.append(timedValue.hasInt() ? Integer.valueOf(timedValue.getInt()) : null);
                sb.append(NativeStringDecoder.decrypt("H2u1k"));
                sb.append(timedValue.hasLong() ? Long.valueOf(timedValue.getLong()) : null);
            }
            sb.append(NativeStringDecoder.decrypt("H2u1H"));
        }
        if (eventDataList.getGroupCount() != 0) {
            appendIndentation(sb, 4);
            sb.append(NativeStringDecoder.decrypt("H2u1f"));
            int i = 0;
            for (Iterator valueGroupIt = eventDataList.getGroupList().iterator(); valueGroupIt.hasNext(); i++) {
                ValueGroup valueGroup = (ValueGroup) valueGroupIt.next();
                if (i != 0) {
                    sb.append(NativeStringDecoder.decrypt("H2u6U"));
                }
                // Each group prints its optional int key, then its nested long values joined by
                // the delimiter between decoded brackets; the inner counter j restarts for every
                // group.
                sb.append(valueGroup.hasInt() ? Integer.valueOf(valueGroup.getInt()) : null);
                sb.append(NativeStringDecoder.decrypt("H2u1u"));
                int j = 0;
                Iterator iter = valueGroup.getValues().iterator();
                while (iter.hasNext()) {
                    long longValueGroup = ((Long) iter.next()).longValue();
                    if (j != 0) {
                        sb.append(NativeStringDecoder.decrypt("H2u6U"));
                    }
                    sb.append(longValueGroup);
                    j++;
                }
                sb.append(NativeStringDecoder.decrypt("H2u1L"));
            }
            sb.append(NativeStringDecoder.decrypt("H2u1H"));
        }
        appendIndentation(sb, 3);
        sb.append(NativeStringDecoder.decrypt("H2u1H"));
    }

    /**
     * Upserts a Param by name: the first existing entry with targetKey is replaced in place,
     * otherwise a new one is appended. Only Long, String and Double values are stored; any other
     * type leaves a Param carrying just the name.
     */
    public static void setParamValue(ParamBundle.Builder builder, String targetKey, Object obj) {
        int sourceTargetIndex = -1;
        List listParamsList = builder.getParamsList();
        for (int i = 0; i < listParamsList.size(); i++) {
            if (targetKey.equals(((Param) listParamsList.get(i)).getName())) {
                sourceTargetIndex = i;
                break;
            }
        }
        Param.Builder paramBuilder = Param.newBuilder().setName(targetKey);
        if (obj instanceof Long) {
            paramBuilder.setLong(((Long) obj).longValue());
        } else if (obj instanceof String) {
            paramBuilder.setString((String) obj);
        } else if (obj instanceof Double) {
            paramBuilder.setDouble(((Double) obj).doubleValue());
        }
        if (sourceTargetIndex >= 0) {
            builder.setParam(sourceTargetIndex, paramBuilder);
        } else {
            builder.addParam(paramBuilder);
        }
    }

    /**
     * Reads bit bitPos from the word list produced by toLongList. Positions at or beyond size * 64
     * are reported as unset instead of indexing past the list; for example bitPos 70 on a one-word
     * list returns false, while on a two-word list it tests bit 6 of word 1.
     */
    public static boolean isBitSet(List list, int bitPos) {
        return bitPos < list.size() << 6 && (((Long) list.get(bitPos / 64)).longValue() & (1L << (bitPos % 64))) != 0;
    }

    /**
     * After both arguments pass the not-null checks, the entry counts as valid when at least one
     * of its two ids is non-empty; only both empty or null gives false.
     */
    public static boolean isValidUserProperty(EventParams eventParams, UserPropertyEntry userPropertyEntry) {
        Preconditions2.checkNotNull(eventParams);
        Preconditions2.checkNotNull(userPropertyEntry);
        return (TextUtils.isEmpty(userPropertyEntry.primaryId) && TextUtils.isEmpty(userPropertyEntry.secondaryId)) ? false : true;
    }

    /**
     * Flattens params into string values with the precedence double, float, string, long; a Param
     * carrying several kinds keeps only the first in that order, and one carrying none is left
     * out. A later Param with a duplicate name overwrites the earlier Bundle entry.
     */
    public static Bundle toBundleFromParams(List listOfParam) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < listOfParam.size(); i++) {
            Param param = (Param) listOfParam.get(i);
            String name = param.getName();
            if (param.hasDouble()) {
                bundle.putString(name, String.valueOf(param.getDouble()));
            } else if (param.hasFloat()) {
                bundle.putString(name, String.valueOf(param.getFloat()));
            } else if (param.hasString()) {
                bundle.putString(name, param.getString());
            } else if (param.hasLong()) {
                bundle.putString(name, String.valueOf(param.getLong()));
            }
        }
        return bundle;
    }

    /**
     * Returns the first matching Param's value as String, Long or Double, checked in that order,
     * or as a Bundle array when it only has nested children. Null is returned when the name is
     * absent or the Param has no value of any kind.
     */
    public static Object extractParamValue(ParamBundle paramBundle, String strName) {
        Param param = findParamByName(paramBundle, strName);
        if (param != null) {
            if (param.hasString()) {
                return param.getString();
            } else if (param.hasLong()) {
                return Long.valueOf(param.getLong());
            } else if (param.hasDouble()) {
                return Double.valueOf(param.getDouble());
            } else if (param.getNestedCount() > 0) {
                // Each nested Param becomes one Bundle built from its own children; children
                // without a supported value are skipped and Bundles that end up empty are not
                // added, so the array can be shorter than the nested list.
                List arrayList = param.getNestedList();
                List arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Param param1 = (Param) it.next();
                    if (param1 != null) {
                        Bundle bundle = new Bundle();
                        for (Param param11 : (List<Param>) param1.getNestedList()) {
                            if (param11.hasString()) {
                                bundle.putString(param11.getName(), param11.getString());
                            } else if (param11.hasLong()) {
                                bundle.putLong(param11.getName(), param11.getLong());
                            } else if (param11.hasDouble()) {
                                bundle.putDouble(param11.getName(), param11.getDouble());
                            }
                        }
                        if (!bundle.isEmpty()) {
                            arrayList2.add(bundle);
                        }
                    }
                }
                return (Bundle[]) arrayList2.toArray(new Bundle[arrayList2.size()]);
            }
        }
        return null;
    }

    public static boolean isValidEventName(String strName) {
        // A name is accepted only when it is non-null, matches the decoded pattern and is at most
        // 310 characters long.
        return strName != null && strName.matches(NativeStringDecoder.decrypt("H2u1E")) && strName.length() <= 310;
    }

    /**
     * Uses each sample's provider as the key and stores the first present value in the order
     * heading, speed, source, duration as a string; samples with none of them add nothing, and
     * duplicate providers overwrite earlier ones.
     */
    public static Bundle toBundleFromUserProps(List listOfUserProperties) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < listOfUserProperties.size(); i++) {
            LocationSample locationSample = (LocationSample) listOfUserProperties.get(i);
            String strName = locationSample.getProvider();
            if (locationSample.hasHeading()) {
                bundle.putString(strName, String.valueOf(locationSample.getHeading()));
            } else if (locationSample.hasSpeed()) {
                bundle.putString(strName, String.valueOf(locationSample.getSpeed()));
            } else if (locationSample.hasSource()) {
                bundle.putString(strName, locationSample.getSource());
            } else if (locationSample.hasDuration()) {
                bundle.putString(strName, String.valueOf(locationSample.getDuration()));
            }
        }
        return bundle;
    }

    /**
     * Returns the index of the first location entry whose provider equals targetKey, or -1 when
     * the builder is null or nothing matches.
     */
    public static int indexOfEventParam(EventData.Builder builder, String targetKey) {
        int sourceTargetIndex;
        if (builder == null) {
            sourceTargetIndex = -1;
        } else {
            for (int i = 0; i < builder.getLocationCount(); i++) {
                if (targetKey.equals(builder.getLocation(i).getProvider())) {
                    return i;
                }
            }
            sourceTargetIndex = -1;
        }
        return sourceTargetIndex;
    }

    /**
     * Same precedence as toBundleFromParams, but values keep their numeric types instead of being
     * turned into strings.
     */
    public static Bundle toTypedBundle(List listOfParam) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < listOfParam.size(); i++) {
            Param param = (Param) listOfParam.get(i);
            String strName = param.getName();
            if (param.hasDouble()) {
                bundle.putDouble(strName, param.getDouble());
            } else if (param.hasFloat()) {
                bundle.putFloat(strName, param.getFloat());
            } else if (param.hasString()) {
                bundle.putString(strName, param.getString());
            } else if (param.hasLong()) {
                bundle.putLong(strName, param.getLong());
            }
        }
        return bundle;
    }

    /**
     * Converts a map to a Bundle by value type: null keeps the key with a null string, Long and
     * Double stay typed, and any other non-list value is stored via toString, so an Integer
     * arrives as a string.
     */
    public final Bundle mapToBundle(Map map, boolean z) {
        Bundle bundle = new Bundle();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object obj = map.get(key);
            if (obj == null) {
                bundle.putString(key, null);
            } else if (obj instanceof Long) {
                bundle.putLong(key, ((Long) obj).longValue());
            } else if (obj instanceof Double) {
                bundle.putDouble(key, ((Double) obj).doubleValue());
            } else if (obj instanceof ArrayList) {
                if (z) {
                    ArrayList mapList = (ArrayList) obj;
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < mapList.size(); i++) {
                        Object next = mapList.get(i);
                        arrayList.add(mapToBundle((Map) next, false));
                    }
                    bundle.putParcelableArray(key, (Parcelable[]) arrayList.toArray(new Parcelable[0]));
                }
            } else {
                bundle.putString(key, obj.toString());
            }
        }
        return bundle;
    }

    /**
     * Rebuilds a Parcelable from raw parcel bytes; null input returns null without touching a
     * Parcel.
     */
    public final Parcelable unmarshallParcelable(byte[] byteArray, Parcelable.Creator creator) {
        Parcelable result = null;
        if (byteArray == null) {
            result = null;
        } else {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.unmarshall(byteArray, 0, byteArray.length);
                // unmarshall leaves the read position at the end of the data, so it is rewound to
                // 0 before the creator reads.
                parcel.setDataPosition(0);
                result = (Parcelable) creator.createFromParcel(parcel);
            } catch (ParcelReader.ReadException e) {
                getLogger().getError().log("Failed to load parcelable from buffer");
            } finally {
                parcel.recycle();
            }
        }
        return result;
    }

    /**
     * Renders a batch as an indented text block; a null batch returns a fixed decoded string
     * instead of throwing.
     */
    public final String formatBatch(MeasurementBatch measurementBatch) {
        if (measurementBatch == null) {
            return NativeStringDecoder.decrypt("H2u16");
        }

        StringBuilder sb = new StringBuilder();
        sb.append(NativeStringDecoder.decrypt("H2u11"));
        if (measurementBatch.hasId()) {
            appendIndentedField(sb, 0, NativeStringDecoder.decrypt("H2u1y"), measurementBatch.getId());
        }

        // The name goes through the name resolver before printing, and appendIndentedField drops
        // it if the resolver returns null.
        String name = getNameResolver().resolveName(measurementBatch.getName());
        appendIndentedField(sb, 0, NativeStringDecoder.decrypt("H2u1n"), name);

        String flags = buildFlagString(measurementBatch.getFlagOne(), measurementBatch.getFlagTwo(), measurementBatch.getFlagThree());
        if (!flags.isEmpty()) {
            appendIndentedField(sb, 0, NativeStringDecoder.decrypt("H2u1G"), flags);
        }

        if (measurementBatch.hasFilter()) {
            appendEventFilter(sb, 1, NativeStringDecoder.decrypt("H2u17"), measurementBatch.getFilter());
        }

        // Events are rendered at depth 2 under a decoded heading, and only when the batch has at
        // least one.
        if (measurementBatch.getEventCount() > 0) {
            sb.append(NativeStringDecoder.decrypt("H2u1p"));
            for (MeasurementEvent measurementEvent : (List<MeasurementEvent>) measurementBatch.getEventsList()) {
                appendEventNode(sb, 2, measurementEvent);
            }
        }

        appendIndentation(sb, 1);
        sb.append(NativeStringDecoder.decrypt("H2u1M"));
        return sb.toString();
    }

    /**
     * Renders a single record with the same header, version, name and flags layout as formatBatch,
     * then its settings node at depth 1.
     */
    public final String formatEvent(EventRecord4 eventRecord4) {
        if (eventRecord4 == null) {
            return NativeStringDecoder.decrypt("H2u1R");
        }

        StringBuilder sb = new StringBuilder();
        sb.append(NativeStringDecoder.decrypt("H2u1Z"));
        if (eventRecord4.hasVersion()) {
            appendIndentedField(sb, 0, NativeStringDecoder.decrypt("H2u1D"), eventRecord4.getVersion());
        }

        String name = getNameResolver().resolveValueName(eventRecord4.getName());
        appendIndentedField(sb, 0, NativeStringDecoder.decrypt("H2u1b"), name);

        String flags = buildFlagString(eventRecord4.getFlagOne(), eventRecord4.getFlagTwo(), eventRecord4.getFlagThree());
        if (!flags.isEmpty()) {
            appendIndentedField(sb, 0, NativeStringDecoder.decrypt("H2u1i"), flags);
        }

        appendEventNode(sb, 1, eventRecord4.getSettings());
        sb.append(NativeStringDecoder.decrypt("H2u1w"));
        return sb.toString();
    }

    /**
     * Renders every non-null event of the batch as a block at depth 1, with its fields at depth 2
     * and its nested groups at depth 2 as well; null entries in the event list are skipped without
     * output.
     */
    public final String formatEventBatch(EventBatch2 eventBatch2) {
        if (eventBatch2 == null) {
            return NativeStringDecoder.decrypt("H2u1T");
        }

        StringBuilder sb = new StringBuilder();
        sb.append(NativeStringDecoder.decrypt("H2u1q"));
        for (EventData eventData : (List<EventData>) eventBatch2.getEventsList()) {
            if (eventData == null) {
                continue;
            }

            appendIndentation(sb, 1);
            sb.append(NativeStringDecoder.decrypt("H2u1j"));

            if (eventData.hasEventCount()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1Y"), eventData.getEventCount());
            }

            // The description field is printed only when the global feature switch is on, the
            // per-event config flag is set for this event name and the event actually has a
            // description.
            if (FeatureFlags3.isFeatureOneEnabled() && getConfig().isEnabled(eventData.getEventName(), SettingsRegistry.descriptionDumpFlag) && eventData.hasDescription()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u15"), eventData.getDescription());
            }

            // Fields passed without a has-check here are still dropped when their getter returns
            // null, through appendIndentedField's null rule.
            appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1d"), eventData.getValue());

            if (eventData.hasTimestamp()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u12"), eventData.getTimestamp());
            }

            if (eventData.hasSequence()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1S"), eventData.getSequence());
            }

            if (eventData.hasMeasuredValue()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1r"), eventData.getMeasuredValue());
            }

            if (eventData.hasDuration()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1g"), eventData.getDuration());
            }

            appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1l"), eventData.getOrigin());
            appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u13"), eventData.getSource());
            appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1c"), eventData.getEventName());
            appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1F"), eventData.getPayload());

            if (eventData.hasRank()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1v"), eventData.getRank());
            }

            appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1m"), eventData.getGroup());

            if (eventData.hasCount()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1A"), eventData.getCount());
            }

            appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1o"), eventData.getTarget());

            if (eventData.hasMaxValue()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u10"), eventData.getMaxValue());
            }

            if (eventData.hasMinValue()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1e"), eventData.getMinValue());
            }

            if (eventData.hasStart()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1P"), eventData.getStart());
            }

            if (eventData.hasEnd()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1t"), eventData.getEnd());
            }

            if (eventData.hasLimit()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1K"), eventData.getLimit());
            }

            appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1I"), eventData.getLabel());
            appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u19"), eventData.getTag());
            appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1O"), eventData.getType());

            if (eventData.hasFlag()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1C"), eventData.getFlag());
            }

            appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1Q"), eventData.getId());
            appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1V"), eventData.getKind());
            appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u18"), eventData.getLevel());

            if (eventData.hasIndex()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1J"), eventData.getIndex());
            }

            if (eventData.hasOffset()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1z"), eventData.getOffset());
            }

            if (eventData.hasEnabled()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1B"), eventData.getEnabled());
            }

            appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1W"), eventData.getSubject());

            if (eventData.hasWeight()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u14"), eventData.getWeight());
            }

            if (eventData.hasExtra()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1x"), eventData.getExtra());
            }

            if (eventData.hasAttr()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1h"), eventData.getAttr());
            }

            if (eventData.hasTag()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1U"), eventData.getTag2());
            }

            if (eventData.hasOther()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2u1N"), eventData.getOther());
            }

            if (eventData.hasTimeTwo()) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2uyX"), eventData.getTimeTwo());
            }

            // The nested flag group is shown only under the same pair of gates that the upload URL
            // builders use, and its child count line is printed whenever those gates pass, even if
            // no nested group follows.
            if (UploadFlagDefaults.isEnabled() && getConfig().isEnabled(eventData.getEventName(), SettingsRegistry.uploadUrlFlag)) {
                appendIndentedField(sb, 1, NativeStringDecoder.decrypt("H2uyH"), eventData.getChildCount());

                if (eventData.hasNested()) {
                    ParamGroupNested nested = eventData.getNested();
                    if (nested != null) {
                        appendIndentation(sb, 2);
                        sb.append(NativeStringDecoder.decrypt("H2uya"));
                        appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uyk"), nested.getFirstFlag());
                        appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uyf"), nested.getSecondFlag());
                        appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uyu"), nested.getThirdFlag());
                        appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uyL"), nested.getFourthFlag());
                        appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uyE"), nested.getFifthFlag());
                        appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uy6"), nested.getSixthFlag());
                        appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uy1"), nested.getSeventhFlag());
                        appendIndentation(sb, 2);
                        sb.append(NativeStringDecoder.decrypt("H2u1s"));
                    }
                }
            }

            // Each non-null sample becomes a sub-block; optional numeric parts are boxed only when
            // present so that appendIndentedField omits the ones that are missing.
            List customParams = eventData.getCustomParams();
            if (customParams != null) {
                for (LocationSample locationSample : (List<LocationSample>) customParams) {
                    if (locationSample != null) {
                        appendIndentation(sb, 2);
                        sb.append(NativeStringDecoder.decrypt("H2uyn"));
                        Long timestamp = locationSample.hasTimestamp() ? Long.valueOf(locationSample.getTimestamp()) : null;
                        appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uyG"), timestamp);
                        appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uyy"), getNameResolver().resolveValueName(locationSample.getProvider()));
                        appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uy7"), locationSample.getSource());
                        Long duration = locationSample.hasDuration() ? Long.valueOf(locationSample.getDuration()) : null;
                        appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uyp"), duration);
                        Double heading = locationSample.hasHeading() ? Double.valueOf(locationSample.getHeading()) : null;
                        appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uyM"), heading);
                        appendIndentation(sb, 2);
                        sb.append(NativeStringDecoder.decrypt("H2u1s"));
                    }
                }
            }

            List extraList = eventData.getExtraList();
            eventData.getEventName();
            if (extraList != null) {
                // Each extra prints its optional int and bool, then its first data list
                // unconditionally and its second only when present; appendEventDataList itself
                // prints nothing for a null list.
                for (EventExtra eventExtra : (List<EventExtra>) extraList) {
                    if (eventExtra != null) {
                        appendIndentation(sb, 2);
                        sb.append(NativeStringDecoder.decrypt("H2uyR"));

                        if (eventExtra.hasInt()) {
                            appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uyZ"), eventExtra.getInt());
                        }

                        if (eventExtra.hasBool()) {
                            appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uyD"), eventExtra.getBool());
                        }

                        appendEventDataList(sb, 2, NativeStringDecoder.decrypt("H2uyb"), eventExtra.getNestedA());

                        if (eventExtra.hasNestedB()) {
                            appendEventDataList(sb, 2, NativeStringDecoder.decrypt("H2uyi"), eventExtra.getNestedB());
                        }

                        appendIndentation(sb, 2);
                        sb.append(NativeStringDecoder.decrypt("H2u1s"));
                    }
                }
            }

            List paramBundles = eventData.getParamBundles();
            if (paramBundles != null) {
                // Each parameter bundle prints its resolved name, its optional counters and, when
                // non-empty, its params via appendParamList, which recurses into nested params.
                for (ParamBundle paramBundle : (List<ParamBundle>) paramBundles) {
                    if (paramBundle != null) {
                        appendIndentation(sb, 2);
                        sb.append(NativeStringDecoder.decrypt("H2uyw"));

                        appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uyy"), getNameResolver().resolveName(paramBundle.getName()));

                        if (paramBundle.hasTimestamp()) {
                            appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uyT"), paramBundle.getTimestamp());
                        }

                        if (paramBundle.hasCount()) {
                            appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uyq"), paramBundle.getCount());
                        }

                        if (paramBundle.hasCountValue()) {
                            appendIndentedField(sb, 2, NativeStringDecoder.decrypt("H2uys"), paramBundle.getCountValue());
                        }

                        if (paramBundle.getParamCount() != 0) {
                            appendParamList(sb, 2, paramBundle.getParamList());
                        }

                        appendIndentation(sb, 2);
                        sb.append(NativeStringDecoder.decrypt("H2u1s"));
                    }
                }
            }

            appendIndentation(sb, 1);
            sb.append(NativeStringDecoder.decrypt("H2u1s"));
        }

        // The final decoded terminator closes the outer block opened by the header appended before
        // the loop.
        sb.append(NativeStringDecoder.decrypt("H2u1s"));
        return sb.toString();
    }

    /**
     * Clears the given bit positions in a copy of list1, leaving list1 itself unchanged. Negative
     * positions and positions whose word lies beyond the list are logged as warnings and skipped
     * rather than growing the list.
     */
    public final List removeBitSetIndices(List list1, List list2) {
        ArrayList arrayList = new ArrayList(list1);
        Iterator iter = list2.iterator();
        while (iter.hasNext()) {
            Integer index = (Integer) iter.next();
            int iIndex = index.intValue();
            if (iIndex < 0) {
                getLogger().getWarning().log(NativeStringDecoder.decrypt("H2uyj"), index);
            } else {
                int iWordIndex = iIndex / 64;
                if (iWordIndex >= arrayList.size()) {
                    getLogger().getWarning().log(NativeStringDecoder.decrypt("H2uyY"), index, Integer.valueOf(arrayList.size()));
                } else {
                    // The word is position / 64 and the bit is position % 64; clearing 64 on [5,
                    // 1] gives word 1 = 1 & ~1 = 0.
                    arrayList.set(iWordIndex, Long.valueOf(((Long) arrayList.get(iWordIndex)).longValue() & (~(1L << (iIndex % 64)))));
                }
            }
        }

        // Drop trailing empty words.
        int iEnd = arrayList.size();
        // Walks back from the end while words are zero, so [5, 0] becomes [5] and an all-zero list
        // becomes empty. The result is a subList view backed by the internal copy.
        for (int i = arrayList.size() - 1; i >= 0 && ((Long) arrayList.get(i)).longValue() == 0; i--) {
            iEnd = i;
        }
        return arrayList.subList(0, iEnd);
    }

    /**
     * Inverse of mapToBundle: scalar values are copied when non-null, while Parcelable arrays,
     * ArrayLists and nested Bundles are turned into a list of maps only when z is true and are
     * dropped otherwise.
     */
    public final Map bundleToMap(Bundle bundle, boolean z) {
        HashMap hashMap = new HashMap();
        for (String str : bundle.keySet()) {
            Object obj = bundle.get(str);
            if (!(obj instanceof Parcelable[]) && !(obj instanceof ArrayList) && !(obj instanceof Bundle)) {
                if (obj != null) {
                    hashMap.put(str, obj);
                }
            } else if (z) {
                ArrayList arrayList = new ArrayList();
                if (obj instanceof Parcelable[]) {
                    for (Parcelable parcelable : (Parcelable[]) obj) {
                        if (parcelable instanceof Bundle) {
                            arrayList.add(bundleToMap((Bundle) parcelable, false));
                        }
                    }
                } else if (obj instanceof ArrayList) {
                    ArrayList arrayList2 = (ArrayList) obj;
                    for (int i = 0; i < arrayList2.size(); i++) {
                        Object obj2 = arrayList2.get(i);
                        if (obj2 instanceof Bundle) {
                            arrayList.add(bundleToMap((Bundle) obj2, false));
                        }
                    }
                } else if (obj instanceof Bundle) {
                    arrayList.add(bundleToMap((Bundle) obj, false));
                }
                hashMap.put(str, arrayList);
            }
        }
        return hashMap;
    }

    /**
     * Builds the attribute from the event's parameters with one level of nesting expanded.
     */
    public final EventParams buildUserAttribute(LoggedEvent loggedEvent) {
        Bundle mapToBundle = mapToBundle(loggedEvent.getParams(), true);
        String strKey = NativeStringDecoder.decrypt("H2uy5");
        // The decoded key's value is read as a string; a missing key or a null value both fall
        // back to the same decoded default.
        String strKeyValue = mapToBundle.containsKey(strKey) ? (mapToBundle.get(strKey) != null ? mapToBundle.get(strKey).toString() : NativeStringDecoder.decrypt("H2uyd")) : NativeStringDecoder.decrypt("H2uyd");

        // When the lookup table has no mapping for the name, the raw name is used unchanged.
        String decodedName = LookupTables.decode(loggedEvent.getName());
        String effectiveName = decodedName == null ? loggedEvent.getName() : decodedName;

        return new EventParams(effectiveName, new BundleWrapper(mapToBundle), strKeyValue, loggedEvent.getTimestamp());
    }

    /**
     * Creates one Param per key of the raw event's parameters, filling each through
     * setParamFromObject, and builds the bundle under the event's name.
     */
    public final ParamBundle buildParamList(RawEvent rawEvent) {
        ParamBundle.Builder builder = ParamBundle.newBuilder().setName(rawEvent.name);

        for (String strParamKey : (Iterable<String>) rawEvent.params) {
            Param.Builder param = Param.newBuilder().setName(strParamKey);

            Object oParamValue = rawEvent.params.getValue(strParamKey);
            Preconditions2.checkNotNull(oParamValue);

            setParamFromObject(param, oParamValue);
            builder.addParam(param);
        }

        return (ParamBundle) builder.build();
    }

    /**
     * Returns null unless both the global upload switch and the per-app flag are on. Otherwise it
     * builds a query URL from event and parameter fields, leaving out any key listed in the app's
     * configured exclusion list and any empty value.
     */
    public final UploadRequest buildUploadUrl(String strAppName, EventData.Builder eventData, ParamBundle.Builder paramBundle, String strToken) {
        if (UploadFlagDefaults.isEnabled() && getConfig().isEnabled(strAppName, SettingsRegistry.uploadUrlFlag)) {
            // The clock is read once so the timestamp in the query and the one stored in the
            // returned request are identical.
            long lNow = getClock().now();
            Set setFromArray = SetHelper.toSet(getConfig().getString(strAppName, SettingsRegistry.excludedQueryParams).split(NativeStringDecoder.decrypt("H2uy2")));
            Uri.Builder uriBuilder = getUriFactory().builderFor(strAppName);
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyS"), eventData.getAppName(), setFromArray);
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyr"), NativeStringDecoder.decrypt("H2uyg"), setFromArray);

            String strEventName = eventData.getEventName();
            boolean redactionEnabled = getConfig().isEnabled(strAppName, SettingsRegistry.redactionFlag);
            String strSubstitute = NativeStringDecoder.decrypt("H2uyl");
            // Under redaction, apps that settings allow get the decoded substitute in place of the
            // event name.
            String strReportedName = redactionEnabled && getSettings().isAllowed(strAppName) ? strSubstitute : strEventName;
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uy3"), strReportedName, setFromArray);

            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyc"), eventData.getOrigin(), setFromArray);
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyF"), eventData.getTarget(), setFromArray);

            String strParamName = paramBundle.getName();
            // The encoded form is preferred; an empty or null encoding falls back to the raw
            // parameter name.
            String strEncodedParamName = LookupTables.encode(strParamName);
            if (TextUtils.isEmpty(strEncodedParamName)) {
                strEncodedParamName = strParamName;
            }
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyv"), strEncodedParamName, setFromArray);
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uym"), String.valueOf(eventData.getIndex()), setFromArray);

            String strTag2 = eventData.getTag2();
            // Three outcomes for the tag: with redaction and advanced settings plus truncation it
            // is cut before the first decoded marker; with redaction and advanced settings but no
            // truncation the substitute placeholder is kept; in every other case the raw tag is
            // sent.
            if (getConfig().isEnabled(strAppName, SettingsRegistry.redactionFlag) && getSettings().hasAdvanced(strAppName)) {
                if (getConfig().isEnabled(strAppName, SettingsRegistry.truncationFlag)) {
                    if (!TextUtils.isEmpty(strTag2)) {
                        int indexOf = strTag2.indexOf(NativeStringDecoder.decrypt("H2uyA"));
                        if (indexOf != -1) {
                            strTag2 = strTag2.substring(0, indexOf);
                        }
                    }
                    strSubstitute = strTag2;
                }
            } else {
                strSubstitute = strTag2;
            }
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyo"), strSubstitute, setFromArray);

            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uy0"), String.valueOf(paramBundle.getWeight()), setFromArray);
            if (eventData.getEnabled()) {
                appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyP"), NativeStringDecoder.decrypt("H2uye"), setFromArray);
            }
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyt"), String.valueOf(eventData.getRank()), setFromArray);
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyK"), NativeStringDecoder.decrypt("H2uye"), setFromArray);
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyI"), String.valueOf(lNow), setFromArray);
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uy9"), strToken, setFromArray);

            // Parameters and user properties are exposed only through the configured key mappings,
            // each read from a string Bundle built from the event.
            Bundle bundleParams = toBundleFromParams(paramBundle.getParamsList());
            appendBundleQueryParams(uriBuilder, getConfig().getString(strAppName, SettingsRegistry.eventParamMappings).split(NativeStringDecoder.decrypt("H2uyO")), bundleParams, setFromArray);

            Bundle bundleUserProps = toBundleFromUserProps(eventData.getParamsList());
            appendBundleQueryParams(uriBuilder, getConfig().getString(strAppName, SettingsRegistry.userPropertyMappings).split(NativeStringDecoder.decrypt("H2uyO")), bundleUserProps, setFromArray);

            // The optional pair of extra parameters is added only when the global extra-parameters
            // setting is set; the second is skipped when its value is empty.
            if (getConfig().isSet(SettingsRegistry.extraQueryParamsFlag)) {
                String strFlagOne = NativeStringDecoder.decrypt("H2uyC");
                if (eventData.getFlagOne()) {
                    strFlagOne = NativeStringDecoder.decrypt("H2uye");
                }
                appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyQ"), strFlagOne, setFromArray);

                if (!eventData.getFlagTwo().isEmpty()) {
                    appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyV"), eventData.getFlagTwo(), setFromArray);
                }
            }

            return new UploadRequest(uriBuilder.build().toString(), lNow, 1);
        }
        return null;
    }

    /**
     * Same construction as buildUploadUrl, but draws its values from a built EventData and its
     * custom samples, and uses its own decoded keys, separators and constants.
     */
    public final UploadRequest buildUploadUrlFromEvent(String strAppName, EventData eventData, ParamBundle.Builder paramBundle, String strToken) {
        if (UploadFlagDefaults.isEnabled() && getConfig().isEnabled(strAppName, SettingsRegistry.uploadUrlFlag)) {
            long lNow = getClock().now();
            Set setFromArray = SetHelper.toSet(getConfig().getString(strAppName, SettingsRegistry.excludedQueryParams).split(NativeStringDecoder.decrypt("H2uy8")));
            Uri.Builder uriBuilder = getUriFactory().builderFor(strAppName);
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyJ"), eventData.getOrigin(), setFromArray);
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyz"), NativeStringDecoder.decrypt("H2uyB"), setFromArray);

            String strEventName = eventData.getLabel();
            boolean redactionEnabled = getConfig().isEnabled(strAppName, SettingsRegistry.redactionFlag);
            String strSubstitute = NativeStringDecoder.decrypt("H2uyW");
            String strReportedName = redactionEnabled && getSettings().isAllowed(strAppName) ? strSubstitute : strEventName;
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uy4"), strReportedName, setFromArray);

            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyx"), eventData.getTag(), setFromArray);
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyh"), eventData.getEventName(), setFromArray);

            String strParamName = paramBundle.getName();
            String strEncodedParamName = LookupTables.encode(strParamName);
            if (TextUtils.isEmpty(strEncodedParamName)) {
                strEncodedParamName = strParamName;
            }
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyU"), strEncodedParamName, setFromArray);
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2uyN"), String.valueOf(eventData.getRank()), setFromArray);

            String strId = eventData.getId();
            // Mirrors the tag handling above for the id: truncated, replaced by the substitute, or
            // sent raw depending on the redaction, advanced and truncation checks.
            if (getConfig().isEnabled(strAppName, SettingsRegistry.redactionFlag) && getSettings().hasAdvanced(strAppName)) {
                if (getConfig().isEnabled(strAppName, SettingsRegistry.truncationFlag)) {
                    if (!TextUtils.isEmpty(strId)) {
                        int indexOf = strId.indexOf(NativeStringDecoder.decrypt("H2unX"));
                        if (indexOf != -1) {
                            strId = strId.substring(0, indexOf);
                        }
                    }
                    strSubstitute = strId;
                }
            } else {
                strSubstitute = strId;
            }
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2unH"), strSubstitute, setFromArray);

            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2una"), String.valueOf(paramBundle.getWeight()), setFromArray);
            if (eventData.getFlag()) {
                appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2unf"), NativeStringDecoder.decrypt("H2unk"), setFromArray);
            }
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2unu"), String.valueOf(eventData.getChildCount()), setFromArray);
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2unL"), NativeStringDecoder.decrypt("H2unk"), setFromArray);
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2unE"), String.valueOf(lNow), setFromArray);
            appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2un6"), strToken, setFromArray);

            Bundle bundleParams = toBundleFromParams(paramBundle.getParamsList());
            appendBundleQueryParams(uriBuilder, getConfig().getString(strAppName, SettingsRegistry.eventParamMappings).split(NativeStringDecoder.decrypt("H2un1")), bundleParams, setFromArray);

            Bundle bundleUserProps = toBundleFromUserProps(eventData.getCustomParams());
            appendBundleQueryParams(uriBuilder, getConfig().getString(strAppName, SettingsRegistry.userPropertyMappings).split(NativeStringDecoder.decrypt("H2un1")), bundleUserProps, setFromArray);

            if (getConfig().isSet(SettingsRegistry.extraQueryParamsFlag)) {
                String strAttr = NativeStringDecoder.decrypt("H2uny");
                if (eventData.getAttr()) {
                    strAttr = NativeStringDecoder.decrypt("H2unk");
                }
                appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2unn"), strAttr, setFromArray);

                if (!eventData.getTag2().isEmpty()) {
                    appendQueryParam(uriBuilder, NativeStringDecoder.decrypt("H2unG"), eventData.getTag2(), setFromArray);
                }
            }

            return new UploadRequest(uriBuilder.build().toString(), lNow, 1);
        }
        return null;
    }

    /**
     * Prints each non-null Param as a sub-block one level deeper than n, omitting value kinds it
     * lacks. Nested params recurse with the deeper indent, so every nesting level adds one step of
     * indentation.
     */
    public final void appendParamList(StringBuilder sb, int n, List list) {
        if (list == null) {
            return;
        }
        int baseIndent = n + 1;
        for (int i = 0; i < list.size(); i++) {
            Param param = (Param) list.get(i);
            if (param != null) {
                appendIndentation(sb, baseIndent);
                sb.append(NativeStringDecoder.decrypt("H2un7"));

                String name = param.hasName() ? getNameResolver().resolveEventName(param.getName()) : null;
                appendIndentedField(sb, baseIndent, NativeStringDecoder.decrypt("H2unp"), name);

                String value = param.hasString() ? param.getString() : null;
                appendIndentedField(sb, baseIndent, NativeStringDecoder.decrypt("H2unM"), value);

                Long longValue = param.hasLong() ? Long.valueOf(param.getLong()) : null;
                appendIndentedField(sb, baseIndent, NativeStringDecoder.decrypt("H2unR"), longValue);

                Double dValue = param.hasDouble() ? Double.valueOf(param.getDouble()) : null;
                appendIndentedField(sb, baseIndent, NativeStringDecoder.decrypt("H2unZ"), dValue);

                if (param.getNestedCount() > 0) {
                    appendParamList(sb, baseIndent, param.getNestedList());
                }

                appendIndentation(sb, baseIndent);
                sb.append(NativeStringDecoder.decrypt("H2unD"));
            }
        }
    }

    /**
     * Renders an event block at depth n: optional flag and resolved name, an optional detail
     * sub-block at n + 1 with its items at n + 3, then an optional filter at n + 1.
     */
    public final void appendEventNode(StringBuilder sb, int n, MeasurementEvent measurementEvent) {
        if (measurementEvent == null) {
            return;
        }
        appendIndentation(sb, n);
        sb.append(NativeStringDecoder.decrypt("H2unb"));

        if (measurementEvent.hasFlag()) {
            appendIndentedField(sb, n, NativeStringDecoder.decrypt("H2uni"), measurementEvent.getFlag());
        }

        if (measurementEvent.hasName()) {
            String name = getNameResolver().resolveEventName(measurementEvent.getNameValue());
            appendIndentedField(sb, n, NativeStringDecoder.decrypt("H2unw"), name);
        }

        if (measurementEvent.hasDetail()) {
            int childIndent = n + 1;
            MeasurementEventDetail detail = measurementEvent.getDetail();
            if (detail != null) {
                appendIndentation(sb, childIndent);
                sb.append(NativeStringDecoder.decrypt("H2unq"));
                sb.append(NativeStringDecoder.decrypt("H2uns"));

                if (detail.hasType()) {
                    appendIndentedField(sb, childIndent, NativeStringDecoder.decrypt("H2unj"), detail.getType().name());
                }

                if (detail.hasLabel()) {
                    appendIndentedField(sb, childIndent, NativeStringDecoder.decrypt("H2unY"), detail.getLabel());
                }

                if (detail.hasFlag()) {
                    appendIndentedField(sb, childIndent, NativeStringDecoder.decrypt("H2un5"), detail.getFlag());
                }

                // Each item is printed on its own line followed by a decoded suffix; the closing
                // marker for the item list is appended without indentation.
                if (detail.getCount() > 0) {
                    appendIndentation(sb, n + 2);
                    sb.append(NativeStringDecoder.decrypt("H2und"));

                    for (String item : (List<String>) detail.getItems()) {
                        appendIndentation(sb, n + 3);
                        sb.append(item).append(NativeStringDecoder.decrypt("H2un2"));
                    }

                    sb.append(NativeStringDecoder.decrypt("H2unT"));
                }

                appendIndentation(sb, childIndent);
                sb.append(NativeStringDecoder.decrypt("H2unT"));
            }
        }

        if (measurementEvent.hasFilter()) {
            appendEventFilter(sb, n + 1, NativeStringDecoder.decrypt("H2unS"), measurementEvent.getFilter());
        }

        appendIndentation(sb, n);
        sb.append(NativeStringDecoder.decrypt("H2unT"));
    }

    /**
     * Clears every value kind first so the builder ends up holding exactly one kind, or none when
     * the value type is unsupported. In that case the error is logged and the Param keeps only its
     * name.
     */
    public final void setParamFromObject(Param.Builder param, Object value) {
        Preconditions2.checkNotNull(value);
        param.clearString().clearLong().clearDouble().clearNested();

        if (value instanceof String) {
            param.setString((String) value);
        } else if (value instanceof Long) {
            param.setLong(((Long) value).longValue());
        } else if (value instanceof Double) {
            param.setDouble(((Double) value).doubleValue());
        } else if (value instanceof Bundle[]) {
            List nestedParams = new ArrayList();
            for (Bundle bundle : (Bundle[]) value) {
                if (bundle != null) {
                    Param.Builder nestedParam = Param.newBuilder();
                    for (String nestedKey : bundle.keySet()) {
                        Param.Builder nestedParamBuilder = Param.newBuilder().setName(nestedKey);
                        Object obj = bundle.get(nestedKey);
                        if (obj instanceof Long) {
                            nestedParamBuilder.setLong(((Long) obj).longValue());
                        } else if (obj instanceof String) {
                            nestedParamBuilder.setString((String) obj);
                        } else if (obj instanceof Double) {
                            nestedParamBuilder.setDouble(((Double) obj).doubleValue());
                        } else {
                            // Unsupported value types are skipped.
                            continue;
                        }
                        nestedParam.addNested(nestedParamBuilder);
                    }
                    if (nestedParam.getNestedCount() > 0) {
                        nestedParams.add(nestedParam.build());
                    }
                }
            }
            param.addAllNested(nestedParams);
        } else {
            getLogger().getError().log(NativeStringDecoder.decrypt("H2unr"), value);
        }
    }

    /**
     * When the target app qualifies as privileged, upserts a fixed-name property whose timestamp
     * is the constant 1 and whose origin comes from the environment.
     */
    public final void addPrivilegedAppProperty(EventData.Builder builder) {
        getLogger().getDebug().log(NativeStringDecoder.decrypt("H2ung"));
        if (isPrivilegedAppName(builder.getTarget())) {
            getLogger().getInfo().log(NativeStringDecoder.decrypt("H2unl"));
            LocationSample.Builder propertyBuilder = LocationSample.newBuilder();
            String strName = NativeStringDecoder.decrypt("H2un3");
            LocationSample property = (LocationSample) propertyBuilder.setProvider(strName).setOrigin(getEnvironment().getOriginValue()).setTimestamp(1L).build();
            // Replace an existing property with the same name, otherwise append it.
            for (int i = 0; ; i++) {
                if (i >= builder.getLocationCount()) {
                    builder.addLocation(property);
                    break;
                }
                if (strName.equals(builder.getLocation(i).getProvider())) {
                    builder.setLocation(i, property);
                    break;
                }
            }
            // Under the extended-params feature and the extra-parameters setting, the flag map
            // string is parsed, tagged as coming from the privileged source and written back.
            if (ExtendedParamsFeature.isEnabled() && getConfig().isSet(SettingsRegistry.extraQueryParamsFlag)) {
                FlagMap flagMap = FlagMap.parse(builder.getFlagMapString());
                flagMap.put(SettingTypes.Key.PRIVILEGED_APP, SettingSource.PRIVILEGED);
                builder.setFlagMapString(flagMap.toString());
            }
        }
    }

    /**
     * Clears source, duration and heading so only the new value remains; String, Long and Double
     * go to source, duration and heading respectively, and other types are logged, leaving all
     * three cleared.
     */
    public final void setUserPropertyValue(LocationSample.Builder userProperty, Object propertyValue) {
        Preconditions2.checkNotNull(propertyValue);
        userProperty.clearSource().clearDuration().clearHeading();
        if (propertyValue instanceof String) {
            userProperty.setSource((String) propertyValue);
        } else if (propertyValue instanceof Long) {
            userProperty.setDuration(((Long) propertyValue).longValue());
        } else if (propertyValue instanceof Double) {
            userProperty.setHeading(((Double) propertyValue).doubleValue());
        } else {
            getLogger().getError().log(NativeStringDecoder.decrypt("H2unc"), propertyValue);
        }
    }

    /**
     * A zero timestamp or a non-positive maximum age counts as timed out outright. Otherwise the
     * absolute gap to now is compared, so timestamps in the future age too: now 10000, timestamp
     * 4000, max 5000 gives 6000 > 5000, which is true.
     */
    public final boolean isTimedOut(long eventTimestamp, long maxAgeMillis) {
        return eventTimestamp == 0 || maxAgeMillis <= 0 || Math.abs(getClock().now() - eventTimestamp) > maxAgeMillis;
    }

    /**
     * The GZIP stream must be closed before reading the buffer because closing writes the
     * remaining compressed data and trailer. IO failures are logged and then rethrown to the
     * caller.
     */
    public final byte[] gzipCompress(byte[] bytesToCompress) throws IOException {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gzOS = new GZIPOutputStream(baos);
            gzOS.write(bytesToCompress);
            gzOS.close();
            baos.close();
            return baos.toByteArray();
        } catch (IOException e) {
            getLogger().getError().log(NativeStringDecoder.decrypt("H2unF"), e);
            throw e;
        }
    }

    /**
     * Returns false early when privilege checking is disabled through the default switch and the
     * config setting. Otherwise the app needs a stored record, a supported environment, an
     * eligible record and a settings entry marking it privileged.
     */
    public final boolean isPrivilegedAppName(String name) {
        if (PrivilegeCheckDefaults.isEnabled() && getConfig().isSet(SettingsRegistry.privilegeCheckDisabledFlag)) {
            return false;
        }

        Preconditions2.checkNotNull(name);
        AppRecord record = getAppStore().getAppRecord(name);
        if (record == null) {
            return false;
        }
        return getEnvironment().isSupported() && record.isEligible() && getSettings().isPrivilegedApp(name);
    }

    /**
     * Reads the decompressed data in 1024-byte chunks until read returns end of stream; malformed
     * input surfaces as an IOException, which is logged and rethrown.
     */
    public final byte[] gzipDecompress(byte[] bytes) throws IOException {
        try {
            ByteArrayInputStream gzByteArrayIS = new ByteArrayInputStream(bytes);
            GZIPInputStream gzIS = new GZIPInputStream(gzByteArrayIS);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = gzIS.read(buffer)) > 0) {
                baos.write(buffer, 0, length);
            }
            gzIS.close();
            gzByteArrayIS.close();
            return baos.toByteArray();
        } catch (IOException e) {
            getLogger().getError().log(NativeStringDecoder.decrypt("H2unv"), e);
            throw e;
        }
    }

    /**
     * Collects non-zero integer values whose keys start with a decoded prefix, stopping once the
     * configured maximum count is reached. With a maximum of 2 and three matching entries, the
     * second addition hits the limit, logs a warning and ends the loop. Unparsable values are
     * logged and skipped, and an empty result is returned as null.
     */
    public final List getExperimentIds() {
        Map all = SettingsRegistry.loadProviderSettings(AppContextSource.getContext());
        if (all == null || all.isEmpty()) {
            return null;
        }
        List arrayList = new ArrayList();
        int iMax = ((Integer) SettingsRegistry.maxExperimentIds.get(null)).intValue();
        for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
            if (!((String) entry.getKey()).startsWith(NativeStringDecoder.decrypt("H2unm"))) {
                continue;
            }
            try {
                int i = Integer.parseInt((String) entry.getValue());
                if (i != 0) {
                    arrayList.add(Integer.valueOf(i));
                    if (arrayList.size() >= iMax) {
                        getLogger().getWarning().log("Too many experiment IDs. Number of IDs", Integer.valueOf(arrayList.size()));
                        break;
                    }
                } else {
                    continue;
                }
            } catch (NumberFormatException e) {
                getLogger().getWarning().log(NativeStringDecoder.decrypt("H2unA"), e);
            }
        }
        return arrayList.isEmpty() ? null : arrayList;
    }

    /**
     * Reports false, so starting this task signals nothing further to the base class.
     */
    @Override
    public final boolean onStart() {
        return false;
    }

    /**
     * Empty or null input returns 0 without hashing; other strings are encoded with the decoded
     * charset name and hashed via hashBytesToLong.
     */
    public final long hashStringToLong(String stringToHash) {
        if (TextUtils.isEmpty(stringToHash)) {
            return 0;
        }
        return hashBytesToLong(stringToHash.getBytes(Charset.forName(NativeStringDecoder.decrypt("H2uno"))));
    }

    /**
     * Requires the task executor to be initialized before hashing. When no digest can be created
     * the error is logged and 0 is returned, the same value as for an empty string.
     */
    public final long hashBytesToLong(byte[] bytesToHash) {
        Preconditions2.checkNotNull(bytesToHash);
        getTaskExecutor().assertIsInitialized();
        MessageDigest digest = HashUtils.newDigest();
        if (digest != null) {
            return HashUtils.toLong(digest.digest(bytesToHash));
        }
        getLogger().getError().log(NativeStringDecoder.decrypt("H2un0"));
        return 0;
    }
}
