package norterio;

/**
 * Encapsulates a block of data within a symbol. The data may be split into one or more blocks,
 * each made of data codewords followed by error-correction codewords.
 */
public final class DataBlock {

	/**
	 * Data codewords come first in bytes; the rest of the array holds this block's
	 * error-correction codewords.
	 */
	public final int numDataCodewords;
	public final byte[] bytes;

	public DataBlock(int numDataCodewords, byte[] bytes) {
		this.numDataCodewords = numDataCodewords;
		this.bytes = bytes;
	}
	
	/**
	 * <p>When multiple data blocks are used, the actual data is encoded
	 * in an interleaved fashion. That is, the first byte of data block 1 to n
	 * is written, then the second bytes, and so on. This method will separate the
	 * data into original blocks.</p>
	 *
	 * @param rawCodewords bytes as read directly from the symbol
	 * @param version version of the symbol
	 * @return array of {@link DataBlock}s containing original bytes, "de-interleaved" from their
	 *         representation in the symbol
	 */		
	public static DataBlock[] deinterleave(byte[] rawCodewords, vo6 version) {

		// Figure out the number and size of data blocks used by this version
		vo6.c ecBlocks = version.d();

		// First count the total number of data blocks
		int totalBlocks = 0;
		// Each entry of the array contributes a() blocks, so totalBlocks is the sum of those
		// counts.
		vo6.b[] ecBlockArray = ecBlocks.a();
		for (vo6.b ecBlock : ecBlockArray) {
			totalBlocks += ecBlock.a();
		}

		// Now establish DataBlocks of the appropriate size and number of data codewords
		DataBlock[] result = new DataBlock[totalBlocks];
		int numResultBlocks = 0;
		for (vo6.b ecBlock : ecBlockArray) {
			for (int i = 0; i < ecBlock.a(); i++) {
				int numDataCodewords = ecBlock.b();
				// Every block is sized for its data codewords plus the shared error-correction
				// count; e.g. 15 data and 10 EC codewords give 25 bytes.
				int numBlockCodewords = ecBlocks.b() + numDataCodewords;
				result[numResultBlocks++] = new DataBlock(numDataCodewords, new byte[numBlockCodewords]);
			}
		}

		// All blocks have the same amount of data, except that the last n
		// (where n may be 0) have 1 less byte.
		int longerBlocksNumDataCodewords = result[0].bytes.length - ecBlocks.b();
		// Derived from result[0], so the first block must be one of the longer ones; e.g. 25 bytes
		// minus 10 EC gives 15 and 14.
		int shorterBlocksNumDataCodewords = longerBlocksNumDataCodewords - 1;

		// First fill out as many elements as all of them have
		int rawCodewordsOffset = 0;
		// Interleaved order: byte i of every block is read before byte i + 1 of any block.
		for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
			for (int j = 0; j < numResultBlocks; j++) {
				result[j].bytes[i] = rawCodewords[rawCodewordsOffset++];
			}
		}
		// Fill out the last data byte in the longer ones; in the special layout only the first 8 blocks have it
		boolean specialVersion = version.i() == 24;
		// When i() is 24, only the first 8 blocks take the extra data byte, so there must be at
		// least 8 blocks; otherwise every block takes one.
		int max = specialVersion ? 8 : numResultBlocks;
		for (int j = 0; j < max; j++) {
			result[j].bytes[shorterBlocksNumDataCodewords] = rawCodewords[rawCodewordsOffset++];
		}
		// Now add in error correction blocks
		int max2 = result[0].bytes.length;
		for (int i = longerBlocksNumDataCodewords; i < max2; i++) {
			for (int j = 0; j < numResultBlocks; j++) {
				// In that layout the rotation starts at block 8 and wraps, e.g. 10 blocks read as
				// 8, 9, 0 to 7. Blocks past index 7 lack the extra byte, so their codewords land
				// one index earlier.
				int iOffset2 = specialVersion ? (j + 8) % numResultBlocks : j;
				int iOffset = specialVersion && iOffset2 > 7 ? i - 1 : i;
				result[iOffset2].bytes[iOffset] = rawCodewords[rawCodewordsOffset++];
			}
		}

		// Every raw codeword must be used; surplus input is rejected here, while short input fails
		// earlier with an index error.
		if (rawCodewordsOffset != rawCodewords.length) {
			throw new IllegalArgumentException();
		}

		return result;
	}
	
	/**
	 * Returns the block's own array, so callers that write to it change this block.
	 */
	public byte[] getBytes() {
		return bytes;
	}

	/**
	 * @return the number of data codewords in this block
	 */
	public int getNumDataCodewords() {
		return numDataCodewords;
	}

}
