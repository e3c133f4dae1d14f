/*
 * Models a person with a name, icon, uri, key and two flags, built through its Builder and
 * convertible to and from a Bundle and, on API 28 and later, to and from android.app.Person. Every
 * incoming conversion goes through the Builder, so values absent from the source end up null or
 * false. Equality and hashing use the key when one is set, and otherwise the name text, uri and
 * both flags; the icon never takes part.
 */
package norterio;

import android.os.Bundle;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

import app.strings.NativeStringDecoder;

public class Person2 {
    public IconCompat icon;
    public CharSequence name;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;

    /**
     * Copies the builder's values at this moment, so later setter calls on the builder do not
     * affect this object.
     */
    public Person2(Builder builder) {
        this.name = builder.name;
        this.icon = builder.icon;
        this.uri = builder.uri;
        this.key = builder.key;
        this.bot = builder.bot;
        this.important = builder.important;
    }

    @RequiresApi(28)
    public static @NonNull Person2 fromPerson(@NonNull android.app.Person person) {
        return PersonApi28.fromPerson(person);
    }

    public static @NonNull Person2 fromBundle(Bundle bundle) {
        // The icon is stored as a nested Bundle and only converted when present, so a missing
        // entry gives a null icon.
        Bundle icon = bundle.getBundle(NativeStringDecoder.decrypt("H26Ys"));
        // Missing string and text entries read as null, and missing booleans read as false.
        return new Builder()
                .setName2(bundle.getCharSequence(NativeStringDecoder.decrypt("H26Yj")))
                .setIcon2(icon != null ? IconCompat.createFromBundle(icon) : null)
                .setUri2(bundle.getString(NativeStringDecoder.decrypt("H26YY")))
                .setKey2(bundle.getString(NativeStringDecoder.decrypt("H26Y5")))
                .setBot2(bundle.getBoolean(NativeStringDecoder.decrypt("H26Yd")))
                .setImportant2(bundle.getBoolean(NativeStringDecoder.decrypt("H26Y2")))
                .build3();
    }

    public @Nullable IconCompat getIcon() {
        return this.icon;
    }

    public @Nullable String getKey() {
        return this.key;
    }

    public @Nullable CharSequence getName() {
        return this.name;
    }

    public @Nullable String getUri() {
        return this.uri;
    }

    public boolean isBot() {
        return this.bot;
    }

    public boolean isImportant() {
        return this.important;
    }

    @RequiresApi(28)
    public android.app.Person toPerson() {
        return PersonApi28.toPerson(this);
    }

    public @NonNull Bundle toBundle() {
        Bundle result = new Bundle();
        result.putCharSequence(NativeStringDecoder.decrypt("H26YS"), this.name);
        // A null icon is written as a null Bundle entry, which fromBundle reads back as no icon.
        result.putBundle(NativeStringDecoder.decrypt("H26Yr"), this.icon != null ? this.icon.t() : null);
        result.putString(NativeStringDecoder.decrypt("H26Yg"), this.uri);
        result.putString(NativeStringDecoder.decrypt("H26Yl"), this.key);
        result.putBoolean(NativeStringDecoder.decrypt("H26Y3"), this.bot);
        result.putBoolean(NativeStringDecoder.decrypt("H26Yc"), this.important);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof Person2)) return false;
        Person2 other = (Person2) obj;

        String key = getKey();
        String otherKey = other.getKey();
        // With no key on either side, names are compared by their string form, so a null name
        // becomes "null" and equals a name whose text is "null".
        if (key == null && otherKey == null) {
            return Objects.equals(Objects.toString(getName()), Objects.toString(other.getName()))
                    && Objects.equals(getUri(), other.getUri())
                    && Boolean.valueOf(isBot()).equals(Boolean.valueOf(other.isBot()))
                    && Boolean.valueOf(isImportant()).equals(Boolean.valueOf(other.isImportant()));
        }
        // Once either key is set only keys are compared, so a person with a key never equals one
        // without, whatever the other fields hold.
        return Objects.equals(key, otherKey);
    }

    @Override
    public int hashCode() {
        // Matches equals: keyed persons hash by key alone and the rest by the same four values, so
        // equal objects get equal hashes.
        if (this.getKey() != null) return this.getKey().hashCode();
        return Objects.hash(Objects.toString(getName()), getUri(), isBot(), isImportant());
    }

    /**
     * Fields start as null and false, and build3 reads them at call time, so one builder can
     * produce several independent Person2 objects.
     */
    public static class Builder {
        public IconCompat icon;
        public CharSequence name;
        public String uri;
        public String key;
        public boolean bot;
        public boolean important;

        public @NonNull Builder setIcon2(@Nullable IconCompat icon) {
            this.icon = icon;
            return this;
        }

        public @NonNull Builder setName2(@Nullable CharSequence name) {
            this.name = name;
            return this;
        }

        public @NonNull Builder setUri2(@Nullable String uri) {
            this.uri = uri;
            return this;
        }

        public @NonNull Builder setKey2(@Nullable String key) {
            this.key = key;
            return this;
        }

        public @NonNull Builder setBot2(boolean bot) {
            this.bot = bot;
            return this;
        }

        public @NonNull Builder setImportant2(boolean important) {
            this.important = important;
            return this;
        }

        public @NonNull Person2 build3() {
            return new Person2(this);
        }
    }

    /**
     * Keeps every reference to android.app.Person in a separate class reached only from the API 28
     * methods above.
     */
    @RequiresApi(28)
    public abstract static class PersonApi28 {
        @DoNotInline
        public static @NonNull Person2 fromPerson(@NonNull android.app.Person person) {
            // Copies all six platform fields; the icon is converted through IconCompat only when
            // non-null.
            return new Person2.Builder()
                    .setName2(person.getName())
                    .setIcon2(person.getIcon() != null ? IconCompat.b(person.getIcon()) : null)
                    .setUri2(person.getUri())
                    .setKey2(person.getKey())
                    .setBot2(person.isBot())
                    .setImportant2(person.isImportant())
                    .build3();
        }

        @DoNotInline
        public static android.app.Person toPerson(Person2 src) {
            // Writes the same six fields back to a platform Person; a null icon stays null.
            return new android.app.Person.Builder()
                    .setName(src.getName())
                    .setIcon(src.getIcon() != null ? src.getIcon().u() : null)
                    .setUri(src.getUri())
                    .setKey(src.getKey())
                    .setBot(src.isBot())
                    .setImportant(src.isImportant())
                    .build();
        }
    }
}
