/*
 * Declares a raw List extension with indexed access, adding, list conversion and copying.
 */
package norterio;

import java.util.List;

public interface ChunkList extends List {
   Object getItemAt(int index);

   void addItem(Item item);

   List toArrayList();

    ChunkList copy();
}
