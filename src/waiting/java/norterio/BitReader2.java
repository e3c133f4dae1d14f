package norterio;

/**
 * Reads bits most-significant first and steps over emulation prevention bytes (0x03 after two zero
 * bytes). limit is an exclusive byte bound.
 */
public final class BitReader2 {
  public byte[] data;
  public int bytePosition;
  /**
   * Bit index within the current byte, 0 to 7, where 0 is the most significant bit.
   */
  public int bitPosition;
  public int limit;

  
  public BitReader2(byte[] data, int offset, int limit) {
    reset(data, offset, limit);
  }

  
  public void reset(byte[] data, int offset, int limit) {
    this.data = data;
    bytePosition = offset;
    this.limit = limit;
    bitPosition = 0;
    assertValidState();
  }

  
  public boolean readBit() {
    // Example: bitPosition 2 tests mask 0x80 >> 2 = 0x20.
    boolean returnValue = (data[bytePosition] & (0x80 >> bitPosition)) != 0;
    skipBit();
    return returnValue;
  }

  /**
   * Checks whether numBits more bits fit before limit without moving the reader. Prevention bytes
   * the read would cross count against the space. Example: byte 4, bit 6, numBits 11 ends at byte
   * 6, bit 1.
   */
  public boolean canReadBits(int numBits) {
    int oldByteOffset = bytePosition;
    int bytesToRead = numBits / 8;

    int newByteOffset = oldByteOffset + bytesToRead;
    int newBitOffset = bitPosition + numBits - bytesToRead * 8;

    if (newBitOffset > 7) {
      newByteOffset++;
      newBitOffset -= 8;
    }

    for (int i = oldByteOffset + 1; i <= newByteOffset && newByteOffset < limit; i++) {
      // A 0x03 byte preceded by two zero bytes is an emulation prevention byte.
      if (isEmulationPrevention(i)) {
        // Ensure the end of the checked bytes points to the end of the prevention byte.
        newByteOffset++;
        // Skip past the prevention byte so it is not checked again.
        i += 2;
      }
    }

    // Ending exactly on limit is allowed only on a byte boundary, the same rule assertValidState
    // enforces.
    return newByteOffset < limit || (newByteOffset == limit && newBitOffset == 0);
  }




  public void skipBit() {
    bitPosition++;
    if (bitPosition == 8) {
      bitPosition = 0;
      // Crossing into the next byte also skips a prevention byte that sits there.
      bytePosition += isEmulationPrevention(bytePosition + 1) ? 2 : 1;
    }
    assertValidState();
  }





  /**
   * Returns numBits as an unsigned value. Each byte crossed adds its bits shifted into their final
   * place. Example: bitPosition 0, numBits 4 gives the top four bits of the byte.
   */
  public int readBits(int numBits) {
    int returnValue = 0;

    bitPosition += numBits;
    while (bitPosition > 8) {
      bitPosition -= 8;
      returnValue |= (data[bytePosition] & 0xFF) << bitPosition;
      bytePosition += isEmulationPrevention(bytePosition + 1) ? 2 : 1;
    }
    returnValue |= (data[bytePosition] & 0xFF) >> 8 - bitPosition;
    // Clears the bits above numBits that came from before the start position. For numBits 32 the
    // shift is 0, so nothing is cleared.
    returnValue &= 0xFFFFFFFF >>> (32 - numBits);

    // Landing exactly on a byte end moves to the next byte, which keeps bitPosition within 0 to 7.
    if (bitPosition == 8) {
      bitPosition = 0;
      bytePosition += isEmulationPrevention(bytePosition + 1) ? 2 : 1;
    }
    assertValidState();
    return returnValue;
  }

  public void skipBits(int numBits) {
    int oldByteOffset = bytePosition;
    int wholeBytes = (numBits / 8);
    bytePosition += wholeBytes;
    bitPosition += numBits - (wholeBytes * 8);
    if (bitPosition > 7) {
      bytePosition++;
      bitPosition -= 8;
    }
    // Every emulation prevention byte inside the skipped range moves the end one byte further.
    for (int i = oldByteOffset + 1; i <= bytePosition; i++) {
      if (isEmulationPrevention(i)) {
        bytePosition++;
        // Another prevention byte needs two zero bytes after this one, so the next candidate is
        // three bytes further on.
        i += 2;
      }
    }
    assertValidState();
  }

  
  public void byteAlign() {
    if (bitPosition > 0) {
      skipBits(8 - bitPosition);
    }
  }

  public boolean hasMoreRbspData() {
    // The position is saved and restored below, so this check never moves the reader.
    int tempBytePosition = bytePosition;
    int tempBitPosition = bitPosition;

    // There is more data if the rest of the input is not only the RBSP stop bit and zeros.
    int numZeros = 0;
    while (bytePosition < limit && !readBit()) {
      numZeros++;
    }
    boolean endOfInput = bytePosition == limit;

    bytePosition = tempBytePosition;
    bitPosition = tempBitPosition;

    // Check whether there is enough data to hold an exp-golomb code at the current position.
    return !endOfInput && canReadBits(numZeros * 2 + 1);
  }

  public int readUnsignedExpGolombCodedInt() {
    return readExpGolombCodeNum();
  }

  public int readSignedExpGolombCodedInt() {
    int codeNum = readExpGolombCodeNum();
    // Maps codes to signed values: 0 to 0, 1 to 1, 2 to -1, 3 to 2, 4 to -2.
    return ((codeNum % 2) == 0 ? -1 : 1) * ((codeNum + 1) / 2);
  }


  /**
   * Counts zero bits up to the first 1, then reads that many more bits. Example: 00101 has 2
   * zeros, giving (1<<2)-1 = 3, plus 01 = 4.
   */
  public final int readExpGolombCodeNum() {
    int leadingZeros = 0;
    while (!readBit()) {
      leadingZeros++;
    }
    int codeNum = (1 << leadingZeros) - 1;
    return codeNum + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
  }

  public final boolean isEmulationPrevention(int offset) {
    // The range checks come first, so the data reads only happen for 2 <= offset < limit.
    return offset >= 2
        && offset < limit
        && data[offset] == (byte) 0x03
        && data[offset - 2] == (byte) 0x00
        && data[offset - 1] == (byte) 0x00;
  }

  public final void assertValidState() {
    // bytePosition may equal limit only when bitPosition is 0, meaning the reader is exactly at
    // the end.
    Assertions.check(
        bytePosition >= 0
            && (bytePosition < limit || (bytePosition == limit && bitPosition == 0)));
  }
}
