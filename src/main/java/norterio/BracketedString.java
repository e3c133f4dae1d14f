/*
 * Holds one string and renders it wrapped in angle brackets, so "abc" prints as "<abc>".
 */
package norterio;

public final class BracketedString {
    public final String text;

    public BracketedString(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "<" + text + ">";
    }
}
