/*
 * Contract of five operations over longs, a boolean, items and values.
 */
package norterio;

public interface Adjustable {

    long adjust(long newOffset);

    long getTimestamp();

    boolean toggle(boolean selected);

    Item[] getItems();

    Value convert(Value value);
}
