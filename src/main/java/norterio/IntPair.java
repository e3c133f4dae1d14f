/*
 * Immutable pair of two int values, equal when both parts match, hashed by XOR of the parts, and
 * printed as the two values around a decoded separator with a closing parenthesis.
 */
package norterio;

import app.strings.NativeStringDecoder;

public class IntPair {
	public final int first;
	public final int second;

	public IntPair(int a, int b) {
		this.first = a;
		this.second = b;
	}

	public final int getSecond() {
		return second;
	}

	public final int getFirst() {
		return first;
	}

	@Override
	public final boolean equals(Object obj) {

		if (!(obj instanceof IntPair)) {
			return false;
		}

		IntPair that = (IntPair) obj;
		return this.first == that.first && this.second == that.second;
	}

	@Override
	public final int hashCode() {
		// Swapped pairs hash alike, e.g. (3, 5) and (5, 3) both give 3 ^ 5 = 6.
		return this.first ^ this.second;
	}
	
	@Override
	public final String toString() {
		return first+NativeStringDecoder.decrypt("H2H4e")+second+")";
	}
}
