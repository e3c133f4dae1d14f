/*
 * Renders a message as indented text by reflection. dump writes a header and the prefix, then
 * appendGetters picks the accessor methods of the message class and hands each present field to
 * appendValue. appendValue writes scalars, repeats keys for list items, writes map entries as
 * blocks, and recurses into nested messages through appendGetters two spaces deeper. A single
 * StringBuilder passed down the chain collects all output.
 */
package norterio;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.strings.NativeStringDecoder;

public abstract class ObjectDumper
{
  public static String dump(MessageBase3 message, String prefix)
  {
    StringBuilder builder = new StringBuilder();
    builder.append(NativeStringDecoder.decrypt("H2Eir"));
    builder.append(prefix);
    appendGetters(message, builder, 0);
    return builder.toString();
  }

  public static final void appendValue(StringBuilder builder, int indent, String key, Object value)
  {
    // Lists and maps write nothing of their own: each element is written under the same key, so an
    // empty collection produces no output at all.
    if ((value instanceof List))
    {
      for (Object item : (List)value) {
        appendValue(builder, indent, key, item);
      }
      return;
    }
    if ((value instanceof Map)) {
      for (Map.Entry entry : (Set<Map.Entry>)((Map)value).entrySet()) {
        appendValue(builder, indent, key, entry);
      }
      return;
    }

    builder.append('\n');
    for (int i = 0; i < indent; i++) {
      builder.append(' ');
    }
    builder.append(key);
    if ((value instanceof String)) {
      builder.append(NativeStringDecoder.decrypt("H2Eig"));
      // Strings are converted to UTF-8 bytes first, so they share the byte-string escaping path.
      builder.append(StringEscaper.escape(ByteString3.copyFromUtf8((String)value)));
      builder.append('"');
    } else if ((value instanceof ByteString3)) {
      builder.append(NativeStringDecoder.decrypt("H2Eig"));
      builder.append(StringEscaper.escape((ByteString3)value));
      builder.append('"');
    } else if ((value instanceof GeneratedMessage)) {
      builder.append(NativeStringDecoder.decrypt("H2Eic"));
      appendGetters((GeneratedMessage)value, builder, indent + 2);
      builder.append(NativeStringDecoder.decrypt("H2Ei3"));
      for (int i = 0; i < indent; i++) {
        builder.append(' ');
      }
      builder.append(NativeStringDecoder.decrypt("H2Eil"));
    } else if ((value instanceof Map.Entry)) {
      builder.append(NativeStringDecoder.decrypt("H2Eic"));
      Map.Entry entry = (Map.Entry)value;
      // Key and value become child lines two spaces deeper, each under its own constant label.
      appendValue(builder, indent + 2, NativeStringDecoder.decrypt("H2EiF"), entry.getKey());
      appendValue(builder, indent + 2, NativeStringDecoder.decrypt("H2Eiv"), entry.getValue());
      builder.append(NativeStringDecoder.decrypt("H2Ei3"));
      for (int i = 0; i < indent; i++) {
        builder.append(' ');
      }
      builder.append(NativeStringDecoder.decrypt("H2Eil"));
    } else {
      builder.append(NativeStringDecoder.decrypt("H2Eim"));

      builder.append(value.toString());
    }
  }

  // Appends every field exposed through the message's no-argument accessor methods.
  public static void appendGetters(MessageBase3 self, StringBuilder builder, int indent)
  {
    // isMethods indexes every declared method by name whatever its parameters, and getMethods
    // holds only zero-argument ones. Overloads sharing a name overwrite each other.
    Map getMethods = new HashMap();
    Map isMethods = new HashMap();
    // A TreeSet, so fields are visited in alphabetical order of accessor name and the output order
    // is stable.
    Set<String> suggested = new TreeSet<>();

    Method[] methods = self.getClass().getDeclaredMethods();
    for (Method method : methods) {
      isMethods.put(method.getName(), method);
      if (method.getParameterTypes().length == 0) {
        getMethods.put(method.getName(), method);
        if (method.getName().startsWith(NativeStringDecoder.decrypt("H2EiA"))) {
          suggested.add(method.getName());
        }
      }
    }
    for (String name : suggested) {
      // The suffix is the accessor name with the prefix's first occurrence swapped for another
      // constant, and later lookups build names from it.
      String suffix = name.replaceFirst(NativeStringDecoder.decrypt("H2EiA"), NativeStringDecoder.decrypt("H2Eio"));
      if ((suffix.endsWith(NativeStringDecoder.decrypt("H2Ei0"))) &&
        (!suffix.endsWith(NativeStringDecoder.decrypt("H2Eie"))) && (
        (!suffix.equals(NativeStringDecoder.decrypt("H2Ei0")))))
      {
        // Lowercases the first character and drops the last four characters. Only an accessor
        // declared to return List is dumped here, and the loop then moves on.
        String propertyName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1, suffix.length() - 4);
        Method m = (Method)getMethods.get(name);
        if ((m != null) && (m.getReturnType().equals(List.class))) {
          Object value = GeneratedMessage.invoke(m, self);
          appendValue(builder, indent, toSnakeCase(propertyName), value);
          continue;
        }
      }

      if ((suffix.endsWith(NativeStringDecoder.decrypt("H2EiP"))) &&
        (!suffix.equals(NativeStringDecoder.decrypt("H2EiP"))))
      {
        // Same pattern with the last three characters dropped, but the accessor must also return
        // Map, be public and not be marked Deprecated.
        String propertyName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1, suffix.length() - 3);
        Method m = (Method)getMethods.get(name);
        if ((m != null) && (m.getReturnType().equals(Map.class)) && 
          (!m.isAnnotationPresent(Deprecated.class)) && (Modifier.isPublic(m.getModifiers()))) {
          Object value = GeneratedMessage.invoke(m, self);
          appendValue(builder, indent, toSnakeCase(propertyName), value);
          continue;
        }
      }

      // A field is dumped only if some method of any arity exists under a second prefix plus the
      // suffix.
      if ((Method)isMethods.get(NativeStringDecoder.decrypt("H2Eit") + suffix) == null) {
        continue;
      }
      // Skips a suffix ending in a fixed marker when an accessor exists for the suffix minus its
      // last five characters.
      if ((suffix.endsWith(NativeStringDecoder.decrypt("H2EiK"))) && (
        (getMethods.containsKey(NativeStringDecoder.decrypt("H2EiA") + suffix.substring(0, suffix.length() - 5))))) {
        continue;
      }

      String propertyName = String.valueOf(suffix.substring(0, 1).toLowerCase()).concat(String.valueOf(suffix.substring(1)));
      Method getMethod = (Method)getMethods.get(NativeStringDecoder.decrypt("H2EiA") + suffix);
      Method hasMethod = (Method)getMethods.get(NativeStringDecoder.decrypt("H2EiI") + suffix);
      if (getMethod == null) continue;
      Object value = GeneratedMessage.invoke(getMethod, self);

      // With a presence method, its Boolean result decides; otherwise the field is shown only when
      // its value differs from its type's default.
      boolean hasValue = hasMethod == null ? !getDefaultValue(value) : ((Boolean)GeneratedMessage.invoke(hasMethod, self)).booleanValue();

      if (hasValue) {
        appendValue(builder, indent, toSnakeCase(propertyName), value);
      }
    }
    UnknownFields unknownFields = ((GeneratedMessage)self).unknownFields;
    if (unknownFields != null) {
      unknownFields.appendTo(builder, indent);
    }
  }

  // Tells whether the value equals its type's default.
  private static boolean getDefaultValue(Object value) {
    boolean defaultValue;
    // False, zero, a fixed string constant, an empty byte string and an enum's first constant
    // count as default. Unrecognised types, including null, never do, so they are always shown.
    if ((value instanceof Boolean)) {
      defaultValue = !((Boolean)value).booleanValue();
    } else if ((value instanceof Integer)) {
      defaultValue = ((Integer)value).intValue() == 0;
    } else if ((value instanceof Long)) {
      defaultValue = ((Long)value).longValue() == 0L;
    } else if ((value instanceof Float)) {
      defaultValue = ((Float)value).floatValue() == 0.0F;
    } else if ((value instanceof Double)) {
      defaultValue = ((Double)value).doubleValue() == 0.0D;
    } else if ((value instanceof String)) {
      defaultValue = value.equals(NativeStringDecoder.decrypt("H2Eio"));
    } else if ((value instanceof ByteString3)) {
      defaultValue = value.equals(ByteString3.EMPTY);
    } else if ((value instanceof MessageBase3)) {
      // Only the exact default instance counts; a distinct message that is equal to it is treated
      // as set.
      defaultValue = value == ((MessageBase3)value).getDefaultInstance();
    }
    else if ((value instanceof Enum))
    {
      defaultValue = ((Enum)value).ordinal() == 0;
    } else {
      defaultValue = false;
    }
    return defaultValue;
  }

  public static final String toSnakeCase(String text)
  {
    // Inserts a separator constant before each uppercase letter and lowercases that letter, so
    // fooBar becomes foo, the separator, then bar. A leading capital yields a leading separator.
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < text.length(); i++) {
      char ch = text.charAt(i);
      if (Character.isUpperCase(ch)) {
        builder.append(NativeStringDecoder.decrypt("H2Ei9"));
      }
      builder.append(Character.toLowerCase(ch));
    }
    return builder.toString();
  }
}
