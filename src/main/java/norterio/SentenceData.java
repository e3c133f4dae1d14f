/*
 * Holds a byte payload with a label, item list, text excerpt, optional value range and flags,
 * which are fixed at construction, plus offsets, a bit count and a tag that can be set later. The
 * two shorter constructors delegate to the full one. They pass -1 for both range bounds, so
 * hasRange reports false, and the four-argument form also passes 0 for flags. The bit count starts
 * at eight per byte of data and can be overwritten with setBitCount.
 */
package norterio;

import java.util.List;

public final class SentenceData {

    public SentenceData(byte[] bytes, String label, List items, String textExcerpt) {
        this(bytes, label, items, textExcerpt, -1, -1, 0);
    }

    public SentenceData(byte[] bytes, String label, List items, String textExcerpt, int flags) {
        this(bytes, label, items, textExcerpt, -1, -1, flags);
    }

    public SentenceData(byte[] bytes, String label, List items, String textExcerpt, int minValue, int maxValue, int flags) {
        this.data = bytes;
        // A null array gives zero bits instead of a NullPointerException; for example, 3 bytes
        // give 24 bits.
        this.bitCount = bytes == null? 0 : bytes.length * 8;
        this.label = label;
        this.text = textExcerpt;
        this.items = items;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.flags = flags;
    }

    public final int flags;
    public final byte[] data;
    public final List items;
    public final String label;
    public final String text;
    public Integer startOffset, endOffset;
    public final int minValue, maxValue;
    public int bitCount;
    public Object tag;

    public int getFlags() {
        return this.flags;
    }
    public int getMinValue() {
        return this.minValue;
    }

    public int getMaxValue() {
        return this.maxValue;
    }

    public byte[] getData() {
        return this.data;
    }

    public Object getTag() {
        return this.tag;
    }

    public List getItems() {
        return this.items;
    }

    public String getText() {
        return this.text;
    }

    public String getLabel() {
        return this.label;
    }

    public int getBitCount() {
        return this.bitCount;
    }

    /**
     * If either bound is negative, as with the -1 defaults, there is no range; for example, 0 and
     * 10 report true, but -1 and 10 report false.
     */
    public boolean hasRange() {
        return this.minValue >= 0 && this.maxValue >= 0;
    }

    public void setEndOffset(Integer offset) {
        this.endOffset = offset;

    }

    public void setStartOffset(Integer offset) {
        this.startOffset = offset;
    }

    public void setBitCount(int value) {
        this.bitCount = value;
    }

    public void setTag(Object value) {
        this.tag = value;
    }

}
