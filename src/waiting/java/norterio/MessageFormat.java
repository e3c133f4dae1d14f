/*
 * Fills placeholders in a template with arguments converted by safeToString, then appends any
 * arguments left over as a bracketed list.
 */
package norterio;

import java.util.logging.Level;
import java.util.logging.Logger;

import app.strings.NativeStringDecoder;

public abstract class MessageFormat {
	public static String format(final String s, Object... array) {
		// String.valueOf turns a null template into the text null instead of failing.
		final String valueOf = String.valueOf(s);
		Object[] array2;
		// A null varargs array is replaced by a single fixed argument.
		if (array == null) {
			array2 = new Object[]{NativeStringDecoder.decrypt("H2yU")};
		} else {
			for (int length = array.length, i = 0; i < length; ++i) {
				// The converted strings overwrite the caller's array in place.
				array[i] = safeToString(array[i]);
			}
			array2 = array;
		}
		final StringBuilder sb = new StringBuilder(16 * array2.length + valueOf.length());
		int i = 0;
		int int1 = 0;
		while (i < array2.length) {
			// Each placeholder found takes the next argument, and index + 2 skips a two-character
			// placeholder. With three arguments and two placeholders, the third argument lands in
			// the trailing list.
			final int index = valueOf.indexOf(NativeStringDecoder.decrypt("H2yN"), int1);
			if (index == -1) {
				break;
			}
			sb.append(valueOf, int1, index);
			sb.append(array2[i]);
			int1 = index + 2;
			++i;
		}
		// The template text after the last used placeholder is always appended.
		sb.append(valueOf, int1, valueOf.length());
		if (i < array2.length) {
			sb.append(NativeStringDecoder.decrypt("H2nX"));
			sb.append(array2[i]);
			for (int j = i + 1; j < array2.length; ++j) {
				sb.append(NativeStringDecoder.decrypt("H2nH"));
				sb.append(array2[j]);
			}
			sb.append(']');
		}
		return sb.toString();
	}

	public static String safeToString(final Object o) {
		if (o == null) {
			return NativeStringDecoder.decrypt("H2na");
		}
		try {
			return o.toString();
		} catch (final Exception ex) {
			// When toString throws, the class name and identity hash in hex are logged at WARNING
			// and embedded in the returned text together with the exception class name.
			final String s = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
			Logger.getLogger(NativeStringDecoder.decrypt("H2nk")).log(Level.WARNING, NativeStringDecoder.decrypt("H2nf") + s, ex);
			return NativeStringDecoder.decrypt("H2nu") + s + NativeStringDecoder.decrypt("H2nL") + ex.getClass().getName() + NativeStringDecoder.decrypt("H2nE");
		}
	}

	public static String escape(final String s) {
		return ho4.b(s);
	}
}
