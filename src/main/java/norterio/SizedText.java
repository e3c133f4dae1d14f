/*
 * Declares an abstract pair of accessors for a text and an integer length.
 */
package norterio;

public abstract class SizedText {
    public abstract CharSequence getText();

    public abstract int getLength();
}
