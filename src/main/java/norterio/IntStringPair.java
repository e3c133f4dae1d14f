/*
 * Mutable pairing of an int and a String, exposed both as public fields and getters.
 */
package norterio;

public class IntStringPair {
	
	public int number; 
	public String text;

	public IntStringPair(int n, String text) {
		this.number = n;
		this.text = text;
	}
	
	public String getText() {
		return this.text;
	}
	
	public int getNumber() {
		return this.number;
	}
}
