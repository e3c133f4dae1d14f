/*
 * Appends a prefix and a zero-padded number taken from a numeric field of the decoder. Subclasses
 * supply computeValue and appendPrefix.
 */
package norterio;

public abstract class ZeroPaddedWriter extends CheckDigitWriter {
	public ZeroPaddedWriter(lw content) {
		super(content);
	}

	public abstract int computeValue(int u);

	public abstract void appendPrefix(StringBuilder result, int u);

	public final void appendPadded(StringBuilder result, int initialPosition, int codewords) {
		int firstGroup = getDecoder().extractNumericValue(initialPosition, codewords);
		appendPrefix(result, firstGroup);
		int group = computeValue(firstGroup);
		// left-pad the value with zeros to six digits
		int divisor = 100000;
		// Each divisor the value is below adds one zero: 42 gets four zeros, giving 000042, and
		// values of 100000 or more get none.
		for (int k = 0; k < 5; k++) {
			if (group / divisor == 0) {
				result.append('0');
			}
			divisor /= 10;
		}
		result.append(group);
	}
}
