/*
 * Decides whether a request falls inside experiment sampling. evaluate takes the app id, or the
 * uid as a decimal string, and the useRemote flag picks one of two paths. With the flag false, it
 * reads a per-id string flag and parses it as "label,size/modulus". With the flag true, it loads a
 * stored ExperimentContainer per id and checks every experiment that applies. Each check hashes
 * the experiment name with a device seed and tests the hash modulo the modulus against the size.
 * Flag holders, the availability result and the seed are static caches shared by all instances.
 */
package norterio;

import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.NativeStringDecoder;

public final class ConfigEvaluator implements ApiSpec.Evaluator {
  public static final FlagBuilder CONFIG_A;
  public static final FlagBuilder CONFIG_B;
  /**
   * Per-id container flag holders for the stored path; putIfAbsent keeps a single holder per id
   * when threads race.
   */
  public static final ConcurrentHashMap cacheMap;
  /**
   * Per-id string flag holders for the string path; a plain HashMap, so every access sits inside
   * synchronized(memory).
   */
  public static final HashMap memory;
  /**
   * Computed on first use and then reused for the life of the process; null means it has not been
   * computed yet.
   */
  public static Boolean cachedFlag;
  /**
   * Seed used for hashing, cached the same way; null means it has not been loaded yet.
   */
  public static Long cachedLong;
  /**
   * Boolean flag that picks the evaluation path in evaluate; it defaults to false.
   */
  public static final FeatureFlags useRemote;
  public static final Charset CHARSET;
  /**
   * May be null; then the string path reads no flag and the stored path sees an empty list, so
   * both return true.
   */
  public final Context context;

  @Override
  public final boolean evaluate(EvaluationRequest request) {
    EvaluationRequest evaluationRequest = request;
        RequestInfo clientAttributes = evaluationRequest.requestInfo;
        String str = clientAttributes.appId;
        int i = clientAttributes.uid;
        UserProfile userAttributes = evaluationRequest.profile;
        // A missing profile counts as target id 0.
        int i2 = userAttributes != null ? userAttributes.targetId : 0;
        // false selects the string-flag path; true selects the stored-container path below.
        if (!((Boolean) useRemote.getValue()).booleanValue()) {
            // An empty app id falls back to the uid as a decimal string; a negative uid leaves no
            // id, and the request is then allowed.
            if (str == null || str.isEmpty()) {
                str = i >= 0 ? String.valueOf(i) : null;
            }
            String str2 = null;
            if (str == null) {
                return true;
            }
          // The string flag is read only when the cached availability check passes; otherwise str2
          // stays null and the request is allowed.
          if (context != null && isAvailable(context)) {
                FeatureFlags FeatureFlags;
                // Creates the string flag for this id once and reuses it on later calls.
                synchronized (memory) {
                    FeatureFlags = (FeatureFlags) memory.get(str);
                    if (FeatureFlags == null) {
                        FeatureFlags = CONFIG_B.defineString(str, null);
                        memory.put(str, FeatureFlags);
                    }
                }
                str2 = (String) FeatureFlags.getValue();
          }
            // For example, "exp,5/100" gives name exp, size 5 and modulus 100, and the request
            // passes when hash(exp, seed) modulo 100 is below 5; an unparsable string allows the
            // request.
            ExperimentContainer.Experiment parseExperiment = parseExperiment(str2);
            if (parseExperiment != null) {
                return isInSample(hashToBucket(parseExperiment.getName(), getSeed(this.context)), parseExperiment.getSampleSize(), parseExperiment.getSampleModulus());
            }
            return true;
        } else if (str == null || str.isEmpty()) {
            str = i >= 0 ? String.valueOf(i) : null;
        }
        if (str == null) {
            return true;
        }
        List list;
        if (this.context == null) {
            list = Collections.emptyList();
        } else {
            // If another thread stored a holder first, putIfAbsent returns it and that one is used
            // instead of the local one.
            FeatureFlags persistedConfig = (FeatureFlags) cacheMap.get(str);
            if (persistedConfig == null) {
                FeatureFlags configHolder = CONFIG_A.load(str, ExperimentContainer.getDefaultInstance(), ExperimentContainer::parseFrom);
                FeatureFlags newConfig = (FeatureFlags) cacheMap.putIfAbsent(str, configHolder);
                if (newConfig != null) {
                    persistedConfig = newConfig;
                } else {
                    persistedConfig = configHolder;
                }
            }
            list = ((ExperimentContainer) persistedConfig.getValue()).getExperimentsList();
        }
        // Every applicable experiment must admit the request: the first failed sample returns
        // false, and an empty list returns true.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ExperimentContainer.Experiment experiment = (ExperimentContainer.Experiment) it.next();
            // Experiments aimed at another target are skipped
            if (experiment.hasTargetId() && experiment.getTargetId() != 0 && experiment.getTargetId() != i2) {
                continue;
            }
            // Uses the same hash and seed as the string path, so both paths put a device in the
            // same bucket for a given name.
            if (!isInSample(hashToBucket(experiment.getName(), getSeed(this.context)), experiment.getSampleSize(), experiment.getSampleModulus())) {
                return false;
            }
        }
        return true;
    }

  static {
    cachedFlag = null;
    cachedLong = null;
    CHARSET = Charset.forName(NativeStringDecoder.decrypt("H2fj2"));
    String prefix;
    // CONFIG_A and CONFIG_B share one provider prefix but differ in namespace and package;
    // useRemote is defined last because it needs CONFIG_A.
    CONFIG_A = new FlagBuilder(FlagProviders.provide(prefix = NativeStringDecoder.decrypt("H2fjS"))).withNamespace(NativeStringDecoder.decrypt("H2fjr")).withPackage(NativeStringDecoder.decrypt("H2fjg"));
    CONFIG_B = new FlagBuilder(FlagProviders.provide(prefix)).withNamespace(NativeStringDecoder.decrypt("H2fjl")).withPackage(NativeStringDecoder.decrypt("H2fj3"));
    cacheMap = new ConcurrentHashMap<>();
    memory = new HashMap<>();
    useRemote = CONFIG_A.defineBoolean(NativeStringDecoder.decrypt("H2fjc"), false);
  }

  /**
   * Initializes FeatureFlags with the context before any flag value is read; a null context skips
   * this.
   */
  public ConfigEvaluator(Context context) {
    this.context = context;
    if (context != null) {
      FeatureFlags.init(context);
    }
  }

  /**
   * Treats seed as an unsigned 64-bit value and admits it when seed modulo modulus is below
   * sampleSize. A negative size or a non-positive modulus admits everything. For example, seed
   * 250, size 5, modulus 100 gives 50, which is not below 5, so the result is false.
   */
  public static boolean isInSample(long seed, long sampleSize, long sampleModulus) {
    if (sampleSize < 0) {
      return true;
    }
    if (sampleModulus <= 0) {
      return true;
    }
    long remainder = 0;
    if (seed >= 0) {
      remainder = seed % sampleModulus;
    } else {
      long additionalRemainder = (Long.MAX_VALUE % sampleModulus) + 1;
      additionalRemainder %= sampleModulus;
      long seedWithoutSign = 0x7FFFFFFFFFFFFFFFL & seed;
      long seedRemainder = seedWithoutSign % sampleModulus;
      remainder = (additionalRemainder + seedRemainder) % sampleModulus;
    }
    return remainder < sampleSize;
  }

  /**
   * Hashes the name's bytes in CHARSET followed by the seed as 8 big-endian bytes; a 3-byte name
   * gives an 11-byte input, and a null or empty name hashes the seed alone.
   */
  public static long hashToBucket(String packageName, long installDate) {
    if (packageName == null || packageName.isEmpty()) {
      ByteBuffer buffer = ByteBuffer.allocate(8);
      buffer.putLong(installDate);
      return Hashing.hash(buffer.array());
    }
    byte[] packageNameBytes = packageName.getBytes(CHARSET);
    ByteBuffer buffer = ByteBuffer.allocate(packageNameBytes.length + 8);
    buffer.put(packageNameBytes);
    buffer.putLong(installDate);
    return Hashing.hash(buffer.array());
  }

  /**
   * Parses "label,size/modulus", where the label and comma are optional and a missing label takes
   * a decoded default. It logs and returns null when no '/' follows the label (or '/' is at index
   * 0), when a number fails to parse, or when a number is negative. A modulus of 0 passes here,
   * and isInSample then admits everything.
   */
  public static ExperimentContainer.Experiment parseExperiment(String experimentString) {
    if (experimentString == null) {
      return null;
    }

    int labelEndIndex = experimentString.indexOf(',');
    String label = NativeStringDecoder.decrypt("H2fjF");
    int labelStartIndex = 0;

    if (labelEndIndex >= 0) {
      label = experimentString.substring(0, labelEndIndex);
      labelStartIndex = labelEndIndex + 1;
    }

    labelEndIndex = experimentString.indexOf('/', labelStartIndex);

    if (labelEndIndex <= 0) {
      String message = experimentString.length() != 0 ? NativeStringDecoder.decrypt("H2fjm").concat(experimentString) : new String(NativeStringDecoder.decrypt("H2fjm"));
      Log.e(NativeStringDecoder.decrypt("H2fjv"), message);
      return null;
    }

    long sampleSize;
    long sampleModulus;

    try {
      // For example, "a,5/100" has its comma at 1 and slash at 3, so the size comes from "5" and
      // the modulus from "100".
      sampleSize = Long.parseLong(experimentString.substring(labelStartIndex, labelEndIndex));
      sampleModulus = Long.parseLong(experimentString.substring(labelEndIndex + 1));
    } catch (NumberFormatException numberFormatException) {
      String message = experimentString.length() != 0 ? NativeStringDecoder.decrypt("H2fj0").concat(experimentString) : new String(NativeStringDecoder.decrypt("H2fj0"));
      Log.e(NativeStringDecoder.decrypt("H2fjv"), message, numberFormatException);
      return null;
    }

    if (sampleSize < 0 || sampleModulus < 0) {
      Log.e(NativeStringDecoder.decrypt("H2fjv"), new StringBuilder(72)
              .append(NativeStringDecoder.decrypt("H2fjA"))
              .append(sampleSize)
              .append(NativeStringDecoder.decrypt("H2fjo"))
              .append(sampleModulus)
              .toString());
      return null;
    }

    return (ExperimentContainer.Experiment) ExperimentContainer.Experiment.newBuilder()
            .setName(label)
            .setSampleSize(sampleSize)
            .setSampleModulus(sampleModulus)
            .build();
  }

  /**
   * The result of checkAvailability for a decoded name is compared with 0 on the first call and
   * cached for later calls.
   */
  public static boolean isAvailable(Context context) {
    if (cachedFlag == null) {
      cachedFlag = ApplicationLabelProvider.getInstance(context).checkAvailability(NativeStringDecoder.decrypt("H2fje")) == 0;
    }
    return cachedFlag;
  }

  /**
   * Reads a long from settings through SettingsReader on the first call with a context, or caches
   * 0 when unavailable. A null context returns 0 without caching, so a later call that has a
   * context can still load the value.
   */
  public static long getSeed(Context context) {
    if (cachedLong == null) {
      if (context == null) {
        return 0L;
      }
      if (isAvailable(context)) {
        ContentResolver contentResolver = context.getContentResolver();
        cachedLong = SettingsReader.getLong(contentResolver, NativeStringDecoder.decrypt("H2fjP"), 0L);
      } else {
        cachedLong = 0L;
      }
    }
    return cachedLong;
  }
}
