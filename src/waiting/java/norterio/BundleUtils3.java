/*
 * Converts event entries to and from Bundles and checks event names, origins and params against
 * fixed reserved, excluded and blocked lists. toBundle writes only the non-null optional fields,
 * while fromBundle reads every field through BundleUtils.getTypedOrDefault with a typed default.
 * isValidEvent is the entry point for the checks: it tests the entry's own name, value and origin,
 * then runs each non-null optional name and params pair through isValidEventParam and
 * isAllowedDefaultEvent. isAllowedDefaultEvent can write a key into the params bundle it inspects,
 * so validating an entry may change its params.
 */
package norterio;

import android.os.Bundle;

import app.strings.NativeStringDecoder;

/**
 * Family of {@link android.os.Bundle} helpers for event entries.
 */
public abstract class BundleUtils3 {

  /** Names rejected by {@link #isValidUserPropertyName}. */
  public static final ConstantSet RESERVED_USER_PROPERTY_NAMES = ConstantSet.of(
      NativeStringDecoder.decode("H26MF"),
      NativeStringDecoder.decode("H26Mv"),
      NativeStringDecoder.decode("H26Mm"),
      NativeStringDecoder.decode("H26MA"),
      NativeStringDecoder.decode("H26Mo"),
      NativeStringDecoder.decode("H26M0"),
      new String[] {
          NativeStringDecoder.decode("H26M2"),
          NativeStringDecoder.decode("H26MS"),
          NativeStringDecoder.decode("H26Mr"),
          NativeStringDecoder.decode("H26Mg"),
          NativeStringDecoder.decode("H26Ml"),
          NativeStringDecoder.decode("H26M3"),
          NativeStringDecoder.decode("H26Mc"),
          NativeStringDecoder.decode("H26M5"),
          NativeStringDecoder.decode("H26Md")});

  /** Param names rejected by {@link #isValidEventParam}. */
  public static final ConstantList RESERVED_PARAM_NAMES = ConstantList.of(
      NativeStringDecoder.decode("H26Mt"),
      NativeStringDecoder.decode("H26MK"),
      NativeStringDecoder.decode("H26MI"),
      NativeStringDecoder.decode("H26M9"),
      NativeStringDecoder.decode("H26MO"),
      NativeStringDecoder.decode("H26Me"),
      NativeStringDecoder.decode("H26MP"));

  /** Event names rejected by {@link #isValidEventName}. */
  public static final ConstantList RESERVED_EVENT_NAMES = ConstantList.of(
      NativeStringDecoder.decode("H26MV"),
      NativeStringDecoder.decode("H26MC"),
      NativeStringDecoder.decode("H26MQ"));

  /** Param keys whose presence makes a params bundle invalid. */
  public static final ConstantList EXCLUDED_DEFAULT_PARAMS = ConstantList.of(
      NativeStringDecoder.decode("H26M8"),
      NativeStringDecoder.decode("H26MJ"));

  /** Origins that are never allowed for an event. */
  public static final ConstantList INTERNAL_EVENT_PREFIXES = new ConstantList.Builder()
      .add(EventPrefixes.JAVASCRIPT_PREFIX)
      .add(EventPrefixes.PUBLIC_EVENT_PREFIX)
      .build();

  /** Origin patterns (regular expressions) that are not allowed. */
  public static final ConstantList BLOCKED_PATTERNS = ConstantList.of(
      NativeStringDecoder.decode("H26Mz"),
      NativeStringDecoder.decode("H26MB"));

  /**
   * Optional string and bundle fields are written only when non-null, so a reader sees a missing
   * key rather than a null value; timestamp, timeToLive, sequenceNumber, active and duration are
   * written every time, zero or false included.
   */
  public static Bundle toBundle(EventStore.Entry entry) {
    Bundle bundle = new Bundle();
    if (entry.name != null) {
      bundle.putString(NativeStringDecoder.decode("H26MW"), entry.name);
    }
    if (entry.origin != null) {
      bundle.putString(NativeStringDecoder.decode("H26M4"), entry.origin);
    }
    if (entry.value != null) {
      // The value field is an Object of varying type, so it goes through BundleUtils.putValue
      // instead of one typed put.
      BundleUtils.putValue(bundle, entry.value);
    }
    if (entry.source != null) {
      bundle.putString(NativeStringDecoder.decode("H26Mx"), entry.source);
    }
    bundle.putLong(NativeStringDecoder.decode("H26Mh"), entry.timestamp);
    if (entry.triggerName != null) {
      bundle.putString(NativeStringDecoder.decode("H26MU"), entry.triggerName);
    }
    if (entry.triggerParams != null) {
      bundle.putBundle(NativeStringDecoder.decode("H26MN"), entry.triggerParams);
    }
    if (entry.timedOutName != null) {
      bundle.putString(NativeStringDecoder.decode("H26RX"), entry.timedOutName);
    }
    if (entry.timedOutParams != null) {
      bundle.putBundle(NativeStringDecoder.decode("H26RH"), entry.timedOutParams);
    }
    bundle.putLong(NativeStringDecoder.decode("H26Ra"), entry.timeToLive);
    if (entry.expiredName != null) {
      bundle.putString(NativeStringDecoder.decode("H26Rk"), entry.expiredName);
    }
    if (entry.expiredParams != null) {
      bundle.putBundle(NativeStringDecoder.decode("H26Rf"), entry.expiredParams);
    }
    bundle.putLong(NativeStringDecoder.decode("H26Ru"), entry.sequenceNumber);
    bundle.putBoolean(NativeStringDecoder.decode("H26RL"), entry.active);
    bundle.putLong(NativeStringDecoder.decode("H26RE"), entry.duration);
    return bundle;
  }

  /**
   * LookupTables.encode returning null means there is no mapping, and the input comes back
   * unchanged; for example a name with no entry maps to itself.
   */
  public static String mapEventName(String eventName) {
    String encoded = LookupTables.encode(eventName);
    return encoded != null ? encoded : eventName;
  }

  public static EventStore.Entry fromBundle(Bundle bundle) {
    // Only name and origin pass through NullChecks.checkNotNull; every other field takes the
    // default given to getTypedOrDefault when absent: null for strings, bundles and value, 0L for
    // the long fields, false for active.
    NullChecks.checkNotNull(bundle);
    EventStore.Entry entry = new EventStore.Entry();
    entry.name = (String) NullChecks.checkNotNull((String) BundleUtils.getTypedOrDefault(bundle,
        NativeStringDecoder.decode("H26R6"), String.class, null));
    entry.origin = (String) NullChecks.checkNotNull((String) BundleUtils.getTypedOrDefault(bundle,
        NativeStringDecoder.decode("H26R1"), String.class, null));
    entry.value = BundleUtils.getTypedOrDefault(bundle, NativeStringDecoder.decode("H26Ry"),
        Object.class, null);
    entry.source = (String) BundleUtils.getTypedOrDefault(bundle,
        NativeStringDecoder.decode("H26Rn"), String.class, null);
    entry.timestamp = (Long) BundleUtils.getTypedOrDefault(bundle,
        NativeStringDecoder.decode("H26RG"), Long.class, 0L);
    entry.triggerName = (String) BundleUtils.getTypedOrDefault(bundle,
        NativeStringDecoder.decode("H26R7"), String.class, null);
    entry.triggerParams = (Bundle) BundleUtils.getTypedOrDefault(bundle,
        NativeStringDecoder.decode("H26Rp"), Bundle.class, null);
    entry.timedOutName = (String) BundleUtils.getTypedOrDefault(bundle,
        NativeStringDecoder.decode("H26RM"), String.class, null);
    entry.timedOutParams = (Bundle) BundleUtils.getTypedOrDefault(bundle,
        NativeStringDecoder.decode("H26RR"), Bundle.class, null);
    entry.timeToLive = (Long) BundleUtils.getTypedOrDefault(bundle,
        NativeStringDecoder.decode("H26RZ"), Long.class, 0L);
    entry.expiredName = (String) BundleUtils.getTypedOrDefault(bundle,
        NativeStringDecoder.decode("H26RD"), String.class, null);
    entry.expiredParams = (Bundle) BundleUtils.getTypedOrDefault(bundle,
        NativeStringDecoder.decode("H26Rb"), Bundle.class, null);
    entry.active = (Boolean) BundleUtils.getTypedOrDefault(bundle,
        NativeStringDecoder.decode("H26Ri"), Boolean.class, false);
    entry.sequenceNumber = (Long) BundleUtils.getTypedOrDefault(bundle,
        NativeStringDecoder.decode("H26Rw"), Long.class, 0L);
    entry.duration = (Long) BundleUtils.getTypedOrDefault(bundle,
        NativeStringDecoder.decode("H26RT"), Long.class, 0L);
    return entry;
  }

  /**
   * Adds a default param to {@code params} for one specific {@code name} and {@code origin} pair.
   */
  public static void addSessionDefault(String name, String origin, Bundle params) {
    // Both name and origin must match their fixed strings; any other pair leaves params untouched,
    // so params is only read when the pair matches, and a match overwrites any value already under
    // the key with 1L.
    if (NativeStringDecoder.decode("H26Rq").equals(name)
        && NativeStringDecoder.decode("H26Rs").equals(origin)) {
      params.putLong(NativeStringDecoder.decode("H26Rj"), 1L);
    }
  }

  /**
   * Returns {@code true} if the name is not reserved and (if {@code params} is non-null) none of
   * the excluded param keys is present in {@code params}.
   */
  public static boolean isValidEventParam(String name, Bundle params) {
    // The name check runs first, so a reserved name fails without params being looked at.
    if (RESERVED_PARAM_NAMES.contains(name)) {
      return false;
    }
    // For example a bundle holding either key of EXCLUDED_DEFAULT_PARAMS fails even when the name
    // passes; all other keys are ignored.
    if (params != null) {
      int size = EXCLUDED_DEFAULT_PARAMS.size();
      for (int i = 0; i < size; i++) {
        if (params.containsKey((String) EXCLUDED_DEFAULT_PARAMS.get(i))) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Three origins accept only two event names each: the shared allowedName plus one name per
   * origin. For any other origin the event name is not looked at; the origin itself is rejected if
   * it is in INTERNAL_EVENT_PREFIXES or matches a blocked pattern. eventName must be non-null when
   * origin hits one of the first three branches.
   */
  public static boolean isAllowedParamName(String eventName, String origin) {
    String allowedName = NativeStringDecoder.decode("H26R5");
    if (NativeStringDecoder.decode("H26RY").equals(origin)
        || NativeStringDecoder.decode("H26Rd").equals(origin)) {
      return eventName.equals(allowedName) || eventName.equals(NativeStringDecoder.decode("H26Rr"));
    }
    if (NativeStringDecoder.decode("H26R2").equals(origin)) {
      return eventName.equals(allowedName) || eventName.equals(NativeStringDecoder.decode("H26RS"));
    }
    if (INTERNAL_EVENT_PREFIXES.contains(origin)) {
      return false;
    }
    int size = BLOCKED_PATTERNS.size();
    for (int i = 0; i < size; i++) {
      // String.matches needs the whole origin to match the pattern, not just a substring; a null
      // origin that gets this far throws NullPointerException here.
      if (origin.matches((String) BLOCKED_PATTERNS.get(i))) {
        return false;
      }
    }
    return true;
  }

  public static boolean isAllowedDefaultEvent(String eventName, String origin, Bundle params) {
    // Every origin except one fixed value, null included since equals(null) is false, passes at
    // once with no name or param checks.
    if (!NativeStringDecoder.decode("H26Rg").equals(origin)) {
      return true;
    }
    if (!isValidEventName(eventName)) {
      return false;
    }
    // Unlike isValidEventParam, a null params bundle fails here, because the success path must
    // write into it.
    if (params == null) {
      return false;
    }
    int size = EXCLUDED_DEFAULT_PARAMS.size();
    for (int i = 0; i < size; i++) {
      if (params.containsKey((String) EXCLUDED_DEFAULT_PARAMS.get(i))) {
        return false;
      }
    }
    // Exactly three event names succeed, each writing its own fixed string under paramKey and
    // overwriting any earlier value; e.g. the second name stores the second value and returns
    // true, while any other name returns false with params unchanged.
    String paramKey = NativeStringDecoder.decode("H26Rl");
    if (eventName.equals(NativeStringDecoder.decode("H26RF"))) {
      params.putString(paramKey, NativeStringDecoder.decode("H26RA"));
      return true;
    }
    if (eventName.equals(NativeStringDecoder.decode("H26Rc"))) {
      params.putString(paramKey, NativeStringDecoder.decode("H26Rm"));
      return true;
    }
    if (eventName.equals(NativeStringDecoder.decode("H26R3"))) {
      params.putString(paramKey, NativeStringDecoder.decode("H26Rv"));
      return true;
    }
    return false;
  }

  /**
   * Returns {@code true} if the event name, origin and params do not contain reserved or blocked
   * names.
   */
  public static boolean isValidEvent(EventStore.Entry entry) {
    // Checks stop at the first failure, in this order: null entry, null or empty name, the value's
    // type, reserved event name, then the origin rules.
    if (entry == null) {
      return false;
    }
    String eventName = entry.name;
    if (eventName == null || eventName.isEmpty()) {
      return false;
    }
    Object value = entry.value;
    // A null value is allowed; a non-null value fails when ParamTypes.typeOf returns null for it.
    if (value != null && ParamTypes.typeOf(value) == null) {
      return false;
    }
    if (!isValidEventName(eventName)) {
      return false;
    }
    if (!isAllowedParamName(eventName, entry.origin)) {
      return false;
    }
    // Each optional name is passed as the origin argument of isAllowedDefaultEvent, with its own
    // params. The pairs are checked in the order expired, timed out, trigger, so a failure in an
    // earlier pair returns before later params bundles can receive their key.
    if (entry.expiredName != null) {
      if (!isValidEventParam(entry.expiredName, entry.expiredParams)) {
        return false;
      }
      if (!isAllowedDefaultEvent(eventName, entry.expiredName, entry.expiredParams)) {
        return false;
      }
    }
    if (entry.timedOutName != null) {
      if (!isValidEventParam(entry.timedOutName, entry.timedOutParams)) {
        return false;
      }
      if (!isAllowedDefaultEvent(eventName, entry.timedOutName, entry.timedOutParams)) {
        return false;
      }
    }
    if (entry.triggerName != null) {
      if (!isValidEventParam(entry.triggerName, entry.triggerParams)) {
        return false;
      }
      if (!isAllowedDefaultEvent(eventName, entry.triggerName, entry.triggerParams)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Membership alone decides the result; both name checks simply negate contains on their reserved
   * set or list.
   */
  public static boolean isValidUserPropertyName(String name) {
    return !RESERVED_USER_PROPERTY_NAMES.contains(name);
  }

  public static boolean isValidEventName(String name) {
    return !RESERVED_EVENT_NAMES.contains(name);
  }
}
