/*
 * Supports a chained hash table stored as a compact bucket table plus parallel links, keys and
 * optional values arrays. The bucket table holds 1-based entry indexes, with 0 marking an empty
 * bucket, in a byte, short or int array chosen by its size. Each links entry packs the hash bits
 * above the mask together with the next entry's 1-based index below the mask, so each bucket forms
 * a chain. removeEntry walks one chain and unlinks the first matching entry, and getTableEntry and
 * setTableEntry hide which array type the table uses.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class HashTableUtil {
   public static int computeTableCapacity(int expectedSize) {
      // Sizes under 32 get four slots per entry and larger sizes two: 10 gives 4 × 11 = 44, and 40
      // gives 2 × 41 = 82.
      return (expectedSize < 32 ? 4 : 2) * (expectedSize + 1);
   }

    public static int removeEntry(Object object, Object value, int mask, Object table, int[] links, Object[] keys, Object[] values) {
      int hash = Hashing.hash(object);
      int tableIndex = hash & mask;
      int next = getTableEntry(table, tableIndex);
      // An empty bucket means the key is absent, so no chain is walked.
      if (next == 0) {
         return -1;
      } else {
         // Hash bits above the mask are compared with the bits stored in each link as a cheap
         // filter before equality is tested.
         int hashPrefix = hash & ~mask;
         int lastTableIndex = -1;

         while(true) {
            int entryIndex = next - 1;
            int entry = links[entryIndex];
            // When values is null, keys alone decide a match; otherwise the stored value must also
            // be equal.
            if ((entry & ~mask) == hashPrefix && Equality.equal(object, keys[entryIndex]) && (values == null || Equality.equal(value, values[entryIndex]))) {
               int nextEntryIndex = entry & mask;
               // If the match was the bucket head, the bucket now points to its successor;
               // otherwise the predecessor keeps its hash bits and takes the successor's index.
               if (lastTableIndex == -1) {
                  setTableEntry(table, tableIndex, nextEntryIndex);
               } else {
                  links[lastTableIndex] = links[lastTableIndex] & ~mask | nextEntryIndex & mask;
               }

               // Returns the 0-based slot of the removed entry, or -1 when nothing matched; the
               // removed slot's own array entries are not changed here.
               return entryIndex;
            }

            next = entry & mask;
            if (next == 0) {
               return -1;
            }

            lastTableIndex = entryIndex;
         }
      }
   }

   public static int getTableEntry(Object table, int index) {
      int entry;
      if (table instanceof byte[]) {
         // Masking reads byte and short entries as unsigned, so a byte table yields 0 to 255 and a
         // short table 0 to 65535.
         entry = ((byte[])table)[index] & 255;
      } else if (table instanceof short[]) {
         entry = ((short[])table)[index] & '\uffff';
      } else {
         entry = ((int[])table)[index];
      }

      return entry;
   }

   public static Object createTable(int size) {
      // Size must be a power of two from 2 to 1073741824; 256 or less uses a byte array, up to
      // 65536 a short array, and anything larger an int array.
      if (size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size) {
         Object table;
         if (size <= 256) {
            table = new byte[size];
         } else if (size <= 65536) {
            table = new short[size];
         } else {
            table = new int[size];
         }

         return table;
      } else {
         throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2kXv") + size);
      }
   }

    public static void setTableEntry(Object table, int index, int entry) {
      if (table instanceof byte[]) {
         ((byte[])table)[index] = (byte)entry;
      } else if (table instanceof short[]) {
         ((short[])table)[index] = (short)entry;
      } else {
         ((int[])table)[index] = entry;
      }

   }
}
