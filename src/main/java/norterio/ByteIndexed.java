package norterio;

/** Indexed access to a sequence of bytes. */
public interface ByteIndexed {
  /** @return the byte at the requested index */
  byte byteAt(int i);

  /**
   * Count of bytes; valid indexes for byteAt run from 0 to size() - 1.
   */
  int size();

}
