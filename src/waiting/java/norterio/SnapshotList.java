/*
 * A List that can also copy itself, register callbacks and give snapshots.
 */
package norterio;

import java.util.List;

public interface SnapshotList extends List {
	   SnapshotList copy();

	   void registerCallback(Callback4 callback);

	   List snapshot();

	   Object itemAt(int index);
	}
