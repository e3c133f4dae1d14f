/*
 * Appends a short identity tag for an object to a builder: its class name, an opening brace and
 * its identity hash code in hex. A null object gets a fixed decoded text instead.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class ObjectDescriber {
    public static void appendIdentity(Object obj, StringBuilder stringBuilder) {
        if (obj == null) {
            stringBuilder.append(NativeStringDecoder.decrypt("H2ftT"));
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the full name is used with its package
        // prefix cut off, e.g. a.b.Outer$1 becomes Outer$1.
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf(".");
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        stringBuilder.append(simpleName);
        stringBuilder.append('{');
        stringBuilder.append(Integer.toHexString(System.identityHashCode(obj)));
    }
}
