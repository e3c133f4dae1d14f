package norterio;

import java.util.Arrays;
import java.util.Random;

/**
 * A random, immutable, invertible map between ints within a range.
 */
public interface Permutation {
  Permutation withoutRange(int from, int to);

  int size();

  /** @return the first value in the order, or -1 if the domain is empty. */
  int first();

  int previous(int value);

  int next(int value);

  Permutation insertRandom(int firstAdded, int nAdded);

  int last();

  Permutation reshuffled();

  class ArrayPermutation implements Permutation {
    // array[domain]=range and its inverse
    public final int[] mapping, inverse;
    public final Random random;

    public ArrayPermutation(int size) {
      this(size, new Random());
    }

    public ArrayPermutation(int size, Random random) {
      this(randomPermutation(size, random), random);
    }

    /**
     * The array must hold each value 0..length-1 exactly once; otherwise building inverse
     * overwrites entries or goes out of bounds.
     */
    public ArrayPermutation(int[] permutation, Random random) {
      this.mapping = permutation;
      this.random = random;

      inverse = new int[permutation.length];
      for (int i = 0; i < permutation.length; i++) inverse[permutation[i]] = i;
    }

    /**
     * Returns a random permutation of 0..size-1, built with an inside-out shuffle.
     */
    public static int[] randomPermutation(int size, Random random) {
      int[] n = new int[size];
      for (int i = 0; i < size; i++) {
        // j is in 0..i; when j equals i the pair of writes just stores i at n[i].
        int j = random.nextInt(i + 1);
        n[i] = n[j];
        n[j] = i;
      }
      return n;
    }

    /**
     * Drops values in [from, to) and shifts larger values down by to-from. Example: [3,0,4,1,2]
     * without 1..3 gives [1,0,2].
     */
    @Override public Permutation withoutRange(int from, int to) {
      int skip = 0, nRemoved = (to - from);
      int[] removed = new int[mapping.length - nRemoved];
      for (int i = 0; i < mapping.length; i++) {
        int r = mapping[i];
        if (r >= from && r < to) {
          skip++;
        } else {
          removed[i - skip] = r >= from ? r - nRemoved : r; // map in order (i) and in values (r)
        }
      }
      // The new permutation gets its own Random, seeded from this one.
      return new ArrayPermutation(removed, new Random(random.nextLong()));
    }

    @Override public int size() {
      return mapping.length;
    }

    @Override public int first() {
      return mapping.length > 0 ? mapping[0] : -1;
    }

    /**
     * value must be in 0..size-1; returns -1 at the start of the order.
     */
    @Override public int previous(int value) {
      int index = inverse[value];
      return index - 1 >= 0 ? mapping[index - 1] : -1;
    }

    /**
     * Returns -1 after the last element.
     */
    @Override public int next(int value) {
      int index = inverse[value];
      return index + 1 < mapping.length ? mapping[index + 1] : -1;
    }

    /**
     * New values are firstAdded..firstAdded+nAdded-1; old values at or above firstAdded move up by
     * nAdded, so values stay 0..n-1. Example: [1,0,2] with firstAdded 1, nAdded 1 maps old 1 to 2
     * and 2 to 3.
     */
    @Override public Permutation insertRandom(int firstAdded, int nAdded) {
      // add nAdded items somewhere at random to a mapping of size mapping.length
      // pick nAdded random insertion points, then sort them.
      int[] newIndices = new int[nAdded];
      int[] map = new int[nAdded];
      for (int i = 0; i < nAdded; i++) {
        // Insertion points may repeat; equal points insert back to back because x does not
        // advance.
        newIndices[i] = random.nextInt(mapping.length + 1);
        // Same inside-out shuffle as randomPermutation, offset by firstAdded.
        int j = random.nextInt(i + 1);
        map[i] = map[j];
        map[j] = i + firstAdded;
      }
      Arrays.sort(newIndices); // ascending

      int[] extended = new int[mapping.length + nAdded];

      for (int i = 0, nextNewNode = 0, x = 0; i < mapping.length + nAdded; i++) {
        // If this is one of the newIndices, then get one of the new nodes!
        if (nextNewNode < nAdded && x == newIndices[nextNewNode]) {
          extended[i] = map[nextNewNode++];
        } else {
          int r = mapping[x++];
          extended[i] = r >= firstAdded ? r + nAdded : r;
        }
      }

      return new ArrayPermutation(extended, new Random(random.nextLong()));
    }

    @Override public int last() {
      return mapping.length > 0 ? mapping[mapping.length - 1] : -1;
    }

    /** Returns a new random order of the same range, with a new random source. */
    @Override public Permutation reshuffled() {
      return new ArrayPermutation(mapping.length, new Random(random.nextLong()));
    }
  }
}
