/*
 * Loads classes by decoded names when the class initializes and reports whether they are present.
 * The forced flag can override the result of isAvailable.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class ClassProbe {

  public static boolean forced;
  public static final Class probedClass = loadClass(NativeStringDecoder.decrypt("H2ayD"));
  public static final boolean available = !forced && loadClass(NativeStringDecoder.decrypt("H2ayb")) != null;

  /**
   * Any failure from Class.forName, including linkage errors, yields null instead of an exception.
   */
  public static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (Throwable t) {
      return null;
    }
  }

  public static Class getProbedClass() {
    return probedClass;
  }

  public static boolean isAvailable() {
    return forced || (probedClass != null && !available);
  }
}
