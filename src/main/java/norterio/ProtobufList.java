/*
 * A random-access list whose mutability can be checked, turned off, or copied with a given
 * capacity.
 */
package norterio;

import java.util.List;
import java.util.RandomAccess;

public interface ProtobufList extends List, RandomAccess {

  void makeImmutable();


  boolean isMutable();


  ProtobufList mutableCopyWithCapacity(int capacity);
}
