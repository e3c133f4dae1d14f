/*
 * Wraps a platform LocaleList behind LocaleSource and builds instances from locales or from a
 * separated string of language tags. Size, indexed access, tag output, equality, hashing and
 * toString all delegate to the wrapped source, so two instances are equal when their sources are
 * equal.
 */
package norterio;

import android.os.LocaleList;

import java.util.Locale;

import app.strings.NativeStringDecoder;

public final class LocaleListCompat {

    public abstract static class LocaleListCreator {
        public static LocaleList createLocaleList(Locale... localeArr) {
            return new LocaleList(localeArr);
        }
    }

    public abstract static class LanguageTags {
        /**
         * Two fixed locales, each built from a decoded language and country pair.
         */
        public static final Locale[] DEFAULT_LOCALES = {new Locale(NativeStringDecoder.decrypt("H2EEV"), NativeStringDecoder.decrypt("H2EE8")), new Locale(NativeStringDecoder.decrypt("H2EEJ"), NativeStringDecoder.decrypt("H2EEz"))};

        public static Locale parseLanguageTag(String str) {
            return Locale.forLanguageTag(str);
        }
    }

    /**
     * Built once from an empty locale array and returned for null or empty input to
     * forLanguageTags.
     */
    public static final LocaleListCompat EMPTY = of();
    public final LocaleSource list;

    public LocaleListCompat(LocaleSource localeSource) {
        this.list = localeSource;
    }

    public static LocaleListCompat of(Locale... localeArr) {
        return wrap(LocaleListCreator.createLocaleList(localeArr));
    }

    public static LocaleListCompat forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return getEmpty();
        }
        // Limit -1 keeps trailing empty parts, so each separator adds one more entry, including
        // empty ones, and each part goes through Locale.forLanguageTag. Android's LocaleList
        // rejects duplicate locales, so repeated tags make of() throw.
        String[] split = str.split(NativeStringDecoder.decrypt("H2kfi"), -1);
        Locale[] localeArr = new Locale[split.length];
        for (int i = 0; i < localeArr.length; i++) {
            localeArr[i] = LanguageTags.parseLanguageTag(split[i]);
        }
        return of(localeArr);
    }

    public static LocaleListCompat getEmpty() {
        return EMPTY;
    }

    public static LocaleListCompat wrap(LocaleList localeList) {
        return new LocaleListCompat(new LocaleListWrapper(localeList));
    }

    public Locale getLocale(int i) {
        // The valid index range and any error come from the wrapped source.
        return this.list.get(i);
    }

    public boolean isEmpty() {
        return this.list.isEmpty();
    }

    public int size() {
        return this.list.size();
    }

    public String toLanguageTags() {
        return this.list.getLabel();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof LocaleListCompat) && this.list.equals(((LocaleListCompat) obj).list);
    }

    @Override
    public int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public String toString() {
        return this.list.toString();
    }
}
