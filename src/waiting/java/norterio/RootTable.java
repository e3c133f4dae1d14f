/*
 * Reads a root table from a little-endian ByteBuffer in which the position holds a relative offset
 * to the table. It exposes a vector of child tables at field slot 6, that vector's length, and an
 * int count stored at field slot 4. A slot of zero means the field is absent, and the readers then
 * return null or 0.
 */
package norterio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends TableBase {

  public static RootTable fromBuffer(ByteBuffer bb) {
    return initWith(bb, new RootTable());
  }

  public static RootTable initWith(ByteBuffer bb, RootTable obj) {
    // Changes the caller's buffer order as a side effect; every later read through this buffer is
    // little-endian.
    bb.order(ByteOrder.LITTLE_ENDIAN);
    // The stored int is relative to the position: at position 8, a stored 16 places the table at
    // 24.
    return obj.initAt((bb.getInt(bb.position()) + bb.position()), bb);
  }

  public RootTable initAt(int i, ByteBuffer bb) {
    this.reset(i, bb);
    return this;
  }

  public void reset(int i, ByteBuffer bb) {
    this.init(i, bb);
  }

  public FlatTable lookupItem(FlatTable obj, int j) {
    int o = this.fieldOffset(6);
    // Elements are 4-byte offsets, so element j sits at the vector start plus j*4, and indirect
    // follows it to the child table. The index is not bounds-checked against getLength.
    return o != 0 ? obj.wrapAt(this.indirect(this.vectorOffset(o) + j * 4), this.buffer) : null;
  }

  public int getLength() {
    int o = this.fieldOffset(6);
    return o != 0 ? this.readInt(o) : 0;
  }

  public int getCount() {
    int o = this.fieldOffset(4);
    return o != 0 ? this.buffer.getInt(o + this.position) : 0;
  }
}
