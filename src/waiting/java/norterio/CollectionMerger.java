package norterio;

public final class CollectionMerger {
   // Merges the source map into the target, copying the target first when it is not mutable.
   public static final Object mergeCollections(Object target, Object source) {
      MutableFieldMap merged = (MutableFieldMap) target;
      MutableFieldMap other = (MutableFieldMap) source;
      // An empty source returns the target unchanged, uncopied even when it is not mutable.
      if (!other.isEmpty()) {
         if (!merged.isMutable()) {
            merged = merged.mutableCopy();
         }

         merged.mergeFrom(other);
      }

      return merged;
   }
}
