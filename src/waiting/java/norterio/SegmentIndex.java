/*
 * Declares lookup, insertion, removal and clearing of segment entries keyed by long values.
 */
package norterio;

public interface SegmentIndex {
    SegmentEntry getSegment(long user);

    boolean insert(IndexNode node, long user);

    void remove(long user);

    void clear();

    long firstKey(long sequenceId);

    long lastKey(long user);
}
