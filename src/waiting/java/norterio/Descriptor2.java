/*
 * Holds six values (name, path, type, value, visibility and options) in final fields, with
 * value-based equality, hashing and a text form. The constructor passes each argument to a
 * not-null check before storing it. equals, hashCode and toString all read the same six fields.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class Descriptor2
{
  public final String name;
  public final String path;
  public final String type;
  public final String value;
  public final Visibility visibility;
  public final SessionDetails options;

  public Descriptor2(String name, String path, String type, String value, Visibility visibility, SessionDetails options)
  {
    // Each check carries its own message constant, and all of them run before any field is
    // assigned.
    Preconditions3.checkNotNull(name, NativeStringDecoder.decrypt("H26K9"));
    Preconditions3.checkNotNull(path, NativeStringDecoder.decrypt("H26KO"));
    Preconditions3.checkNotNull(type, NativeStringDecoder.decrypt("H26KC"));
    Preconditions3.checkNotNull(value, NativeStringDecoder.decrypt("H26KQ"));
    Preconditions3.checkNotNull(visibility, NativeStringDecoder.decrypt("H26KV"));
    Preconditions3.checkNotNull(options, NativeStringDecoder.decrypt("H26K8"));
    this.name = name;
    this.path = path;
    this.type = type;
    this.value = value;
    this.visibility = visibility;
    this.options = options;
  }
  public final SessionDetails getOptions() { return this.options; }

  public final String getName() {
    return this.name;
  }

  public final String getPath() {
    return this.path;
  }

  public final Visibility getVisibility() {
    return this.visibility;
  }

  public final String getValue() {
    return this.value;
  }

  public boolean equals(Object obj) {
    // Identical references skip every comparison and fall through to true.
    if (this != obj) {
      if (!(obj instanceof Descriptor2))
        return false;
      Descriptor2 other = (Descriptor2)obj;
      if (!Preconditions3.equal(this.name, other.name)) return false;
      if (!Preconditions3.equal(this.path, other.path)) return false;
      if (!Preconditions3.equal(this.type, other.type)) return false;
      if (!Preconditions3.equal(this.value, other.value)) return false;
      // Visibility is compared by reference, while every other field goes through the equality
      // helper.
      if (this.visibility != other.visibility) return false;
      if (!Preconditions3.equal(this.options, other.options)) return false; 
    }
    return true;
  }

  public final String getTypeName()
  {
    return this.type;
  }

  public int hashCode()
  {
    // Folds the field hashes with multiplier 31, in the same field order equals uses. With field
    // hashes 1 through 6 this gives 33, 1026, 31810, 986115 and finally 30569571, and larger
    // values wrap on int overflow. Each field's hashCode is called directly, so a null field would
    // throw.
    int result = this.name.hashCode();
    result = result * 31 + this.path.hashCode();
    result = result * 31 + this.type.hashCode();
    result = result * 31 + this.value.hashCode();
    result = result * 31 + this.visibility.hashCode();
    result = result * 31 + this.options.hashCode();
    return result;
  }

  public String toString() {
    return NativeStringDecoder.decrypt("H26KJ") + this.name + NativeStringDecoder.decrypt("H26Kz") + this.path + NativeStringDecoder.decrypt("H26KB") + this.type + NativeStringDecoder.decrypt("H26KW") + this.value + NativeStringDecoder.decrypt("H26K4") + this.visibility + NativeStringDecoder.decrypt("H26Kx") + this.options + ")";
  }
}
