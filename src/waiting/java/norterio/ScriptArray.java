/*
 * Script array value kept sparse: a TreeMap from index to value plus a sorted map of named
 * members. Length is the highest stored index plus one, and any index below it without an entry
 * reads as EMPTY. Insertion and removal shift the stored keys up or down by one. Copying, equality
 * and joining walk the indices in order. Named members are kept apart from the indices; clear,
 * equals and hashCode look only at the indices.
 */
package norterio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import app.strings.NativeStringDecoder;

public final class ScriptArray implements ContainerValue, EmptyResult, Iterable<EmptyResult> {
  public final SortedMap<Integer, EmptyResult> indexedValues;
  public final Map<String, EmptyResult> namedValues;

  public ScriptArray() {
    this.indexedValues = new TreeMap<>();
    this.namedValues = new TreeMap<>();
  }

  public ScriptArray(List<EmptyResult> values) {
    this();
    if (values != null) {
      for (int i = 0; i < values.size(); i++) {
        putAt(i, values.get(i));
      }
    }
  }

  public ScriptArray(EmptyResult... values) {
    this(Arrays.asList(values));
  }

  public void removeAndShift(int index) {
    // lastKey throws NoSuchElementException when no index is stored, so this method needs at least
    // one entry.
    int lastIndex = indexedValues.lastKey();

    if (index > lastIndex) {
      return;
    }

    if (index < 0) {
      return;
    }

    indexedValues.remove(index);

    // If the slot below the removed last key is a hole, length would drop by more than one, so
    // EMPTY is stored there: removing 3 from keys {0, 3} leaves {0, 2} and length 3.
    if (index == lastIndex) {
      if (!indexedValues.containsKey(index - 1) && index - 1 >= 0) {
        indexedValues.put(index - 1, EmptyResult.EMPTY);
      }
      return;
    }

    index++;

    // Moves each later entry down by one: with keys 0 to 3 and index 1, entry 2 moves to 1 and
    // entry 3 to 2, ending with keys 0 to 2. Holes are skipped, so they shift down too.
    while (index <= indexedValues.lastKey()) {
      EmptyResult c = indexedValues.get(index);
      if (c != null) {
        indexedValues.put(index - 1, c);
        indexedValues.remove(index);
      }
      index++;
    }
  }

  public void putAt(int i, EmptyResult value) {
    if (i > 32468) {
      throw new IllegalStateException(NativeStringDecoder.decrypt("H2Wg"));
    }
    if (i < 0) {
      throw new IndexOutOfBoundsException(NativeStringDecoder.decrypt("H2Wr") + i);
    }
    // A null value deletes the key, leaving a hole that reads as EMPTY.
    if (value == null) {
      indexedValues.remove(i);
    } else {
      indexedValues.put(i, value);
    }
  }

  public boolean hasIndex(int index) {
    // The negative test runs first, so a negative index never reaches lastKey; a non-negative
    // index on an empty array does.
    if (index < 0 || index > indexedValues.lastKey()) {
      throw new IndexOutOfBoundsException(NativeStringDecoder.decrypt("H2Wl") + index);
    }
    return indexedValues.containsKey(index);
  }

  public Iterator<Integer> indexIterator() {
    return indexedValues.keySet().iterator();
  }

  public List<EmptyResult> toList() {
    // Builds a dense copy: holes come back as EMPTY, so the list size equals length, not size.
    List<EmptyResult> clone = new ArrayList<>(length());
    for (int i = 0; i < length(); i++) {
      clone.add(get(i));
    }
    return clone;
  }

  public void clear() {
    indexedValues.clear();
  }

  public int size() {
    // Counts stored entries; with keys {0, 5}, size is 2 while length is 6.
    return indexedValues.size();
  }

  public EmptyResult get(int index) {
    // For an index from 0 to length minus 1, the result is the stored value or EMPTY; a negative
    // index passes this test and is then rejected by hasIndex.
    if (index >= length()) {
      throw new IndexOutOfBoundsException(NativeStringDecoder.decrypt("H2W3"));
    }

    EmptyResult result;

    if (hasIndex(index)) {
      result = indexedValues.get(index);
      if (result != null) {
        return result;
      }
    }

    return EmptyResult.EMPTY;
  }

  @Override
  public EmptyResult copy() {
    ScriptArray copy = new ScriptArray();

    for (Map.Entry<Integer, EmptyResult> entry : indexedValues.entrySet()) {
      // Nested containers are shared by reference, not copied; every other value is copied through
      // its own copy method.
      if (entry.getValue() instanceof ContainerValue) {
        copy.indexedValues.put(entry.getKey(), entry.getValue());
      } else {
        copy.indexedValues.put(entry.getKey(), entry.getValue().copy());
      }
    }

    for (Map.Entry<String, EmptyResult> entry : namedValues.entrySet()) {
      if (entry.getValue() instanceof ContainerValue) {
        copy.namedValues.put(entry.getKey(), entry.getValue());
      } else {
        copy.namedValues.put(entry.getKey(), entry.getValue().copy());
      }
    }

    return copy;
  }

  @Override
  public Boolean toBoolean() {
    return true;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }

    if (!(other instanceof ScriptArray)) {
      return false;
    }

    ScriptArray otherArray = (ScriptArray) other;
    // Lengths must match; a hole and a stored EMPTY compare alike because get returns EMPTY for
    // both.
    if (length() != otherArray.length()) {
      return false;
    }

    // When this array is empty, the other must also have length 0 here, and returning early avoids
    // calling lastKey on an empty map.
    if (indexedValues.isEmpty()) {
      return otherArray.indexedValues.isEmpty();
    }

    for (int i = 0; i <= indexedValues.lastKey(); i++) {
      EmptyResult v = get(i);
      EmptyResult ov = otherArray.get(i);

      if (!v.equals(ov)) {
        return false;
      }
    }

    return true;
  }

  public int length() {
    if (indexedValues.isEmpty()) {
      return 0;
    }

    return indexedValues.lastKey() + 1;
  }

  @Override
  public Double toDouble() {
    if (indexedValues.size() == 1) {
      return get(0).toDouble();
    }
    if (indexedValues.size() <= 0) {
      return 0.0;
    }
    return Double.NaN;
  }

  @Override
  public String asString() {
    return toString();
  }

  @Override
  public Iterator keysIterator() {
    Iterator<Integer> indexNames = indexedValues.keySet().iterator();
    Iterator<String> memberNames = namedValues.keySet().iterator();

    return new MergedIterator(this, indexNames, memberNames);
  }

  @Override
  public int hashCode() {
    int result = length();
    for (Map.Entry<Integer, EmptyResult> entry : indexedValues.entrySet()) {
      // Skipping EMPTY entries keeps this consistent with equals, where a stored EMPTY equals a
      // hole; for example, {0: a} gives 31 * (1 + (0 ^ a.hashCode())).
      if (!entry.getValue().equals(EmptyResult.EMPTY)) {
        result += entry.getKey() ^ entry.getValue().hashCode();
      }
    }
    result = 31 * result;
    return result;
  }

  @Override
  public Iterator<EmptyResult> iterator() {
    return new ArrayValueIterator(this);
  }

  @Override
  public EmptyResult callFunction(String name, Environment2 environment, List values) {
    // Twenty fixed names go to BuiltinFunctions; any other name goes through FunctionDispatcher.
    if (NativeStringDecoder.decrypt("H2Wc").equals(name)
        || NativeStringDecoder.decrypt("H2WF").equals(name)
        || NativeStringDecoder.decrypt("H2Wv").equals(name)
        || NativeStringDecoder.decrypt("H2Wm").equals(name)
        || NativeStringDecoder.decrypt("H2WA").equals(name)
        || NativeStringDecoder.decrypt("H2Wo").equals(name)
        || NativeStringDecoder.decrypt("H2W0").equals(name)
        || NativeStringDecoder.decrypt("H2We").equals(name)
        || NativeStringDecoder.decrypt("H2WP").equals(name)
        || NativeStringDecoder.decrypt("H2Wt").equals(name)
        || NativeStringDecoder.decrypt("H2WK").equals(name)
        || NativeStringDecoder.decrypt("H2WI").equals(name)
        || NativeStringDecoder.decrypt("H2W9").equals(name)
        || NativeStringDecoder.decrypt("H2WO").equals(name)
        || NativeStringDecoder.decrypt("H2WC").equals(name)
        || NativeStringDecoder.decrypt("H2WQ").equals(name)
        || NativeStringDecoder.decrypt("H2WV").equals(name)
        || NativeStringDecoder.decrypt("H2W8").equals(name)
        || NativeStringDecoder.decrypt("H2WJ").equals(name)
        || NativeStringDecoder.decrypt("H2Wz").equals(name)) {
      return BuiltinFunctions.invoke(name, this, environment, values);
    }
    return FunctionDispatcher.dispatch(this, new FunctionName(name), environment, values);
  }

  @Override
  public EmptyResult getMember(String name) {
    if (NativeStringDecoder.decrypt("H2WB").equals(name)) {
      return new NumberValue((double) length());
    }

    if (hasMember(name)) {
      EmptyResult result;
      result = namedValues.get(name);
      if (result != null) {
        return result;
      }
    }

    return EmptyResult.EMPTY;
  }

  @Override
  public boolean hasMember(String name) {
    // Answers true for one fixed name whether or not that name is stored.
    if (NativeStringDecoder.decrypt("H2WW").equals(name)) {
      return true;
    }
    return namedValues.containsKey(name);
  }

  @Override
  public void setMember(String name, EmptyResult member) {
    if (member == null) {
      namedValues.remove(name);
    } else {
      namedValues.put(name, member);
    }
  }

  @Override
  public String toString() {
    return join(NativeStringDecoder.decrypt("H2W4"));
  }

  public void insert(int i, EmptyResult value) {
    if (i < 0) {
      throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2Wx") + i);
    }

    // At or beyond length, the value is placed directly, which can leave holes between the old
    // last index and i.
    if (i >= length()) {
      putAt(i, value);
      return;
    }

    int index = indexedValues.lastKey();

    // Walks from the last key down to i so each entry moves up before its old slot is written:
    // with keys 0 to 2 and i = 1, entry 2 moves to 3, then 1 moves to 2, then the value is stored
    // at 1.
    while (index >= i) {
      EmptyResult c = indexedValues.get(index);
      if (c != null) {
        putAt(index + 1, c);
        indexedValues.remove(index);
      }
      index--;
    }

    putAt(i, value);
  }

  public void append2(EmptyResult value) {
    putAt(length(), value);
  }

  public String join(String delimiter) {
    if (delimiter == null) {
      delimiter = NativeStringDecoder.decrypt("H2Wh");
    }

    StringBuilder sb = new StringBuilder();
    // Writes the delimiter before every element and then deletes the leading one. UndefinedValue
    // and NullValue add no text but keep their delimiters, so [a, NullValue, b] joined with ","
    // gives "a,,b".
    if (!indexedValues.isEmpty()) {
      for (int i = 0; i < length(); i++) {
        EmptyResult v = get(i);
        sb.append(delimiter);
        if (!(v instanceof UndefinedValue || v instanceof NullValue)) {
          sb.append(v.asString());
        }
      }
      sb.delete(0, delimiter.length());
    }

    return sb.toString();
  }
}
