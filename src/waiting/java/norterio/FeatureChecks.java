/*
 * Answers feature queries by name. isAvailable and isSupportedFeature each look the name up in a
 * collection, throw a RuntimeException when no entry matches, and return true as soon as one
 * matching entry reports itself enabled or supported. The rest of the class is static feature
 * descriptors, each built from two decoded strings. Three of them override isSupportedByRuntime to
 * add a version check or a property flag to the inherited result.
 */
package norterio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norterio.RuntimeFeature.ConditionalFeature;
import norterio.RuntimeFeature.Feature;
import norterio.RuntimeFeature.ListFeature;
import norterio.RuntimeFeature.PairFeature;
import norterio.RuntimeFeature.PatternFeature;
import norterio.RuntimeFeature.SetFeature;
import norterio.RuntimeFeature.SimpleFeature;
import norterio.RuntimeFeature.ValueFeature;
import app.strings.NativeStringDecoder;

/**
 * Static utility functions for checking the support and availability of various features.
 */
public abstract class FeatureChecks {

  /**
   * Returns the new exception rather than throwing it, so callers must write throw
   * newUnsupportedException() themselves. It carries a decoded message.
   */
  public static UnsupportedOperationException newUnsupportedException() {
    return new UnsupportedOperationException(NativeStringDecoder.decrypt("H2aYV"));
  }

  /**
   * Returns if the specified feature is available based on runtime checks.
   *
   * @param feature Name of the feature.
   * @param context Android Context.
   * @return {@code true} if the feature is supported by the runtime environment.
   */
  public static boolean isAvailable(final String feature, final Context context) {
    // Delegates to isAvailableIn, using every entry returned by FeatureAvailability.getAll() as
    // the candidate collection.
    return isAvailableIn(feature, FeatureAvailability.getAll(), context);
  }

  /** Throws a {@link RuntimeException} if no entry of the collection has the given name. */
  public static boolean isAvailableIn(final String feature,
      final Collection<FeatureAvailability> featureAvailabilities,
      final Context context) {

    // Matching entries are gathered first, so an unknown name is reported before any isEnabled
    // call runs. The HashSet merges entries that are equal under their equals and hashCode.
    Set<FeatureAvailability> featureAvailabilitiesBackingFeature =
        new HashSet<FeatureAvailability>();

    for (FeatureAvailability featureAvailability : featureAvailabilities) {
      // The check calls equals on each entry's name, so matching is exact and case-sensitive. An
      // entry whose getName returns null would throw NullPointerException here.
      if (featureAvailability.getName().equals(feature)) {
        featureAvailabilitiesBackingFeature.add(featureAvailability);
      }
    }

    // An empty match set means the name is unknown, and this throws instead of returning false.
    // The message is the decoded text with the requested name appended.
    if (featureAvailabilitiesBackingFeature.isEmpty()) {
      throw new RuntimeException(NativeStringDecoder.decrypt("H2aY8") + feature);
    }

    // HashSet iteration order is unspecified and the loop stops at the first enabled entry. When
    // several entries share the name, which isEnabled calls actually run can therefore vary.
    for (FeatureAvailability featureAvailability : featureAvailabilitiesBackingFeature) {
      if (featureAvailability.isEnabled(context)) {
        return true;
      }
    }
    // Reached only when every matching entry reported itself disabled.
    return false;
  }

  /**
   * Returns if the specified feature is supported.
   *
   * @param versionedFeature Name of the feature.
   * @return {@code true} if the named feature is supported.
   */
  public static boolean isSupportedFeature(final String versionedFeature) {
    // Does the same lookup as isAvailable, but over RuntimeFeature.all() and without a Context.
    return isSupportedIn(versionedFeature, RuntimeFeature.all());
  }

  /** Throws a {@link RuntimeException} if no entry of the collection has the given name. */
  public static boolean isSupportedIn(final String versionedFeature,
      final Collection<SupportedFeature> supportedFeatures) {

    // Mirrors isAvailableIn: names are compared through getFeatureName, and an empty match throws
    // before any isSupported call.
    Set<SupportedFeature> supportedFeaturesBackingVersionedFeature =
        new HashSet<SupportedFeature>();

    for (SupportedFeature supportedFeature : supportedFeatures) {
      // Matching is an exact, case-sensitive comparison against each entry's feature name.
      if (supportedFeature.getFeatureName().equals(versionedFeature)) {
        supportedFeaturesBackingVersionedFeature.add(supportedFeature);
      }
    }
    if (supportedFeaturesBackingVersionedFeature.isEmpty()) {
      throw new RuntimeException(NativeStringDecoder.decrypt("H2aYJ") + versionedFeature);
    }

    // Stops at the first supported entry; because the set's order is unspecified, later entries
    // may never be asked.
    for (SupportedFeature supportedFeature : supportedFeaturesBackingVersionedFeature) {
      if (supportedFeature.isSupported()) {
        return true;
      }
    }
    return false;
  }

  /**
   * From featureA through featureX, except featureG and featureH, both constructor arguments use
   * the same encoded key.
   */
  public static final SimpleFeature featureA =
      new SimpleFeature(NativeStringDecoder.decrypt("H2asB"), NativeStringDecoder.decrypt("H2asB"));

  public static final SimpleFeature featureB =
      new SimpleFeature(NativeStringDecoder.decrypt("H2asW"), NativeStringDecoder.decrypt("H2asW"));

  public static final ValueFeature featureC =
      new ValueFeature(NativeStringDecoder.decrypt("H2as4"), NativeStringDecoder.decrypt("H2as4"));

  public static final Feature featureD =
      new Feature(NativeStringDecoder.decrypt("H2asx"), NativeStringDecoder.decrypt("H2asx"));

  public static final PairFeature featureE =
      new PairFeature(NativeStringDecoder.decrypt("H2ash"), NativeStringDecoder.decrypt("H2ash"));

  public static final PairFeature featureF =
      new PairFeature(NativeStringDecoder.decrypt("H2asU"), NativeStringDecoder.decrypt("H2asU"));

  /**
   * featureG and featureH reuse the two keys of featureF and featureI in crossed order. Together
   * these four PairFeature fields cover every pairing of those two keys.
   */
  public static final PairFeature featureG =
      new PairFeature(NativeStringDecoder.decrypt("H2asU"), NativeStringDecoder.decrypt("H2asN"));

  public static final PairFeature featureH =
      new PairFeature(NativeStringDecoder.decrypt("H2asN"), NativeStringDecoder.decrypt("H2asU"));

  public static final PairFeature featureI =
      new PairFeature(NativeStringDecoder.decrypt("H2asN"), NativeStringDecoder.decrypt("H2asN"));

  public static final PairFeature featureJ =
      new PairFeature(NativeStringDecoder.decrypt("H2ajX"), NativeStringDecoder.decrypt("H2ajX"));

  public static final Feature featureK =
      new Feature(NativeStringDecoder.decrypt("H2ajH"), NativeStringDecoder.decrypt("H2ajH"));

  public static final Feature featureL =
      new Feature(NativeStringDecoder.decrypt("H2aja"), NativeStringDecoder.decrypt("H2aja"));

  public static final Feature featureM =
      new Feature(NativeStringDecoder.decrypt("H2ajk"), NativeStringDecoder.decrypt("H2ajk"));

  public static final Feature featureN =
      new Feature(NativeStringDecoder.decrypt("H2ajf"), NativeStringDecoder.decrypt("H2ajf"));

  public static final Feature featureO =
      new Feature(NativeStringDecoder.decrypt("H2aju"), NativeStringDecoder.decrypt("H2aju"));

  public static final Feature featureP =
      new Feature(NativeStringDecoder.decrypt("H2ajL"), NativeStringDecoder.decrypt("H2ajL"));

  public static final SimpleFeature featureQ =
      new SimpleFeature(NativeStringDecoder.decrypt("H2ajE"), NativeStringDecoder.decrypt("H2ajE"));

  public static final SimpleFeature featureR =
      new SimpleFeature(NativeStringDecoder.decrypt("H2aj6"), NativeStringDecoder.decrypt("H2aj6"));

  public static final Feature featureS =
      new Feature(NativeStringDecoder.decrypt("H2aj1"), NativeStringDecoder.decrypt("H2aj1"));

  public static final PairFeature featureT =
      new PairFeature(NativeStringDecoder.decrypt("H2ajy"), NativeStringDecoder.decrypt("H2ajy"));

  public static final Feature featureU =
      new Feature(NativeStringDecoder.decrypt("H2ajn"), NativeStringDecoder.decrypt("H2ajn"));

  public static final SimpleFeature featureV =
      new SimpleFeature(NativeStringDecoder.decrypt("H2ajG"), NativeStringDecoder.decrypt("H2ajG"));

  public static final SimpleFeature featureW =
      new SimpleFeature(NativeStringDecoder.decrypt("H2aj7"), NativeStringDecoder.decrypt("H2aj7"));

  public static final PairFeature featureX =
      new PairFeature(NativeStringDecoder.decrypt("H2ajp"), NativeStringDecoder.decrypt("H2ajp"));

  /**
   * From featureY onward, each descriptor passes two different encoded keys.
   */
  public static final PairFeature featureY =
      new PairFeature(NativeStringDecoder.decrypt("H2ajM"), NativeStringDecoder.decrypt("H2ajR"));

  public static final PairFeature featureZ =
      new PairFeature(NativeStringDecoder.decrypt("H2ajZ"), NativeStringDecoder.decrypt("H2ajD"));

  public static final SimpleFeature featureAa =
      new SimpleFeature(NativeStringDecoder.decrypt("H2ajb"), NativeStringDecoder.decrypt("H2aji"));

  public static final SimpleFeature featureBb =
      new SimpleFeature(NativeStringDecoder.decrypt("H2ajw"), NativeStringDecoder.decrypt("H2ajT"));

  /**
   * Each ConditionalFeature here keeps the inherited isSupportedByRuntime, unless an anonymous
   * subclass overrides it as featureD0 and featureL0 do.
   */
  public static final ConditionalFeature featureCc =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2ajq"), NativeStringDecoder.decrypt("H2ajs"));

  public static final SimpleFeature featureDd =
      new SimpleFeature(NativeStringDecoder.decrypt("H2ajj"), NativeStringDecoder.decrypt("H2ajY"));

  public static final SimpleFeature featureEe =
      new SimpleFeature(NativeStringDecoder.decrypt("H2aj5"), NativeStringDecoder.decrypt("H2ajd"));

  public static final SimpleFeature featureFf =
      new SimpleFeature(NativeStringDecoder.decrypt("H2aj2"), NativeStringDecoder.decrypt("H2ajS"));

  public static final SimpleFeature featureGg =
      new SimpleFeature(NativeStringDecoder.decrypt("H2ajr"), NativeStringDecoder.decrypt("H2ajg"));

  public static final ValueFeature featureHh =
      new ValueFeature(NativeStringDecoder.decrypt("H2ajl"), NativeStringDecoder.decrypt("H2aj3"));

  public static final ValueFeature featureIi =
      new ValueFeature(NativeStringDecoder.decrypt("H2ajc"), NativeStringDecoder.decrypt("H2ajF"));

  public static final ListFeature featureJj =
      new ListFeature(NativeStringDecoder.decrypt("H2ajv"), NativeStringDecoder.decrypt("H2ajm"));

  public static final ListFeature featureKk =
      new ListFeature(NativeStringDecoder.decrypt("H2ajA"), NativeStringDecoder.decrypt("H2ajo"));

  public static final SetFeature featureLl =
      new SetFeature(NativeStringDecoder.decrypt("H2aj0"), NativeStringDecoder.decrypt("H2aje"));

  /**
   * Unlike the fields around them, featureMm, featureNn and featureOo are FeatureAvailability
   * subtypes, which is the kind of entry isAvailableIn examines.
   */
  public static final FeatureAvailability.Tagged featureMm =
      new FeatureAvailability.Tagged(NativeStringDecoder.decrypt("H2ajP"), NativeStringDecoder.decrypt("H2ajt"));

  public static final FeatureAvailability.Scoped featureNn =
      new FeatureAvailability.Scoped(NativeStringDecoder.decrypt("H2ajK"), NativeStringDecoder.decrypt("H2ajI"));

  public static final FeatureAvailability.Scoped featureOo =
      new FeatureAvailability.Scoped(NativeStringDecoder.decrypt("H2aj9"), NativeStringDecoder.decrypt("H2ajO"));

  public static final ListFeature featurePp =
      new ListFeature(NativeStringDecoder.decrypt("H2ajC"), NativeStringDecoder.decrypt("H2ajQ"));

  /**
   * An anonymous PatternFeature subclass that narrows the inherited runtime check on older
   * platform versions.
   */
  public static final PatternFeature featureQq =
      new PatternFeature(NativeStringDecoder.decrypt("H2ajV"), NativeStringDecoder.decrypt("H2aj8")) {
        // The anonymous class is instantiated only once, for this static field, so the pattern is
        // compiled a single time.
        public final Pattern versionPattern = Pattern.compile(NativeStringDecoder.decrypt("H2L4H"));

        @Override
        public boolean isSupportedByRuntime() {
          // Below API level 29 (Q), a runtime-supported result must also pass an app version
          // check.
          final boolean isSupported = super.isSupportedByRuntime();
          if (isSupported && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            final PackageInfo packageInfo = AppInfo.getLoadedPackageInfo();
            // Without loaded package information, the feature is reported as unsupported.
            if (packageInfo == null) {
              return false;
            }
            String versionName = packageInfo.versionName;
            // The first pattern match inside versionName is parsed as a decimal int, so a match of
            // 104 gives false and 105 gives true. A match that is not a valid int makes parseInt
            // throw NumberFormatException.
            final Matcher m = versionPattern.matcher(versionName);
            // Older releases need a version number of at least 105.
            if (m.find()
                && Integer.parseInt(versionName.substring(m.start(), m.end())) >= 105) {
              return true;
            }
            // No match at all also gives false.
            return false;
          }
          // Reached on API 29 and above, or when the inherited check already returned false.
          return isSupported;
        }
      };

  public static final ConditionalFeature featureRr =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2ajJ"), NativeStringDecoder.decrypt("H2ajz"));

  public static final ConditionalFeature featureSs =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2ajB"), NativeStringDecoder.decrypt("H2ajW"));

  public static final ListFeature featureTt =
      new ListFeature(NativeStringDecoder.decrypt("H2aj4"), NativeStringDecoder.decrypt("H2ajx"));

  public static final ConditionalFeature featureUu =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2ajh"), NativeStringDecoder.decrypt("H2ajU"));

  public static final ConditionalFeature featureVv =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2ajN"), NativeStringDecoder.decrypt("H2aYX"));

  public static final ConditionalFeature featureWw =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYH"), NativeStringDecoder.decrypt("H2aYa"));

  public static final ConditionalFeature featureXx =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYk"), NativeStringDecoder.decrypt("H2aYf"));

  public static final ConditionalFeature featureYy =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYu"), NativeStringDecoder.decrypt("H2aYL"));

  public static final ConditionalFeature featureZz =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYE"), NativeStringDecoder.decrypt("H2aY6"));

  public static final ConditionalFeature featureA0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aY1"), NativeStringDecoder.decrypt("H2aYy"));

  public static final ConditionalFeature featureB0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYn"), NativeStringDecoder.decrypt("H2aYG"));

  public static final ConditionalFeature featureC0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aY7"), NativeStringDecoder.decrypt("H2aYp"));

  /**
   * An anonymous subclass that adds two conditions after the inherited runtime check.
   */
  public static final ConditionalFeature featureD0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYM"), NativeStringDecoder.decrypt("H2aYR")) {

        @Override
        public boolean isSupportedByRuntime() {
          // The inherited check runs first, so the property flag is read only when that check
          // passes. Both must hold before AppInfo.isCompatible() decides the result.
          if (!super.isSupportedByRuntime()) {
            return false;
          }
          // When the flag is unset, the feature is unsupported whatever isCompatible would say.
          if (PropertyChecks.isFlagSet(NativeStringDecoder.decrypt("H2uPF"))) {
            return AppInfo.isCompatible();
          } else {
            return false;
          }
        }
      };

  public static final ConditionalFeature featureE0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYZ"), NativeStringDecoder.decrypt("H2aYD"));

  public static final ConditionalFeature featureF0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYb"), NativeStringDecoder.decrypt("H2aYi"));

  public static final ConditionalFeature featureG0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYw"), NativeStringDecoder.decrypt("H2aYT"));

  public static final ConditionalFeature featureH0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYq"), NativeStringDecoder.decrypt("H2aYs"));

  public static final ConditionalFeature featureI0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYj"), NativeStringDecoder.decrypt("H2aYY"));

  public static final ConditionalFeature featureJ0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aY5"), NativeStringDecoder.decrypt("H2aYd"));

  public static final ConditionalFeature featureK0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aY2"), NativeStringDecoder.decrypt("H2aYS"));

  /**
   * An anonymous subclass that gates the inherited check behind a property flag.
   */
  public static final ConditionalFeature featureL0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYr"), NativeStringDecoder.decrypt("H2aYg")) {

        @Override
        public boolean isSupportedByRuntime() {
          // The order is the reverse of featureD0: the flag is checked first, and the inherited
          // check runs only when the flag is set.
          if (!PropertyChecks.isFlagSet(NativeStringDecoder.decrypt("H2fnU"))) {
            return false;
          }
          return super.isSupportedByRuntime();
        }
      };

  public static final ConditionalFeature featureM0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYl"), NativeStringDecoder.decrypt("H2aY3"));

  public static final ConditionalFeature featureN0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYc"), NativeStringDecoder.decrypt("H2aYF"));

  public static final ConditionalFeature featureO0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYv"), NativeStringDecoder.decrypt("H2aYm"));

  public static final ConditionalFeature featureP0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYA"), NativeStringDecoder.decrypt("H2aYo"));

  public static final ConditionalFeature featureQ0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aY0"), NativeStringDecoder.decrypt("H2aYe"));

  public static final ConditionalFeature featureR0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYP"), NativeStringDecoder.decrypt("H2aYt"));

  public static final ConditionalFeature featureS0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYK"), NativeStringDecoder.decrypt("H2aYI"));

  public static final ConditionalFeature featureT0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aY9"), NativeStringDecoder.decrypt("H2aYO"));

  public static final ConditionalFeature featureU0 =
      new ConditionalFeature(NativeStringDecoder.decrypt("H2aYC"), NativeStringDecoder.decrypt("H2aYQ"));
}
