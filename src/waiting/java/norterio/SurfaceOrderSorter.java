/*
 * Sorts image configuration items so that FlipType targets come first and MediaCodec targets come
 * last, but only when SurfaceOrderQuirk was found at construction. When it was not found, lists
 * are left untouched.
 */
package norterio;

import android.media.MediaCodec;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.util.Collections;
import java.util.List;

public class SurfaceOrderSorter {
	public final boolean surfaceOrderQuirkPresent;

	public SurfaceOrderSorter() {
		surfaceOrderQuirkPresent = Reflection2.find(SurfaceOrderQuirk.class) != null;
	}

	public final int typeRank(Descriptor sort) {
		if (sort.getTargetClass() == MediaCodec.class) {
			return 2;
		}

		if (sort.getTargetClass() == FlipType.class) {
			return 0;
		}

		return 1;
	}

	public final int compareRank(ImageConfigs.SortItem sort1, ImageConfigs.SortItem sort2) {
		// Ranks lie in 0..2, so the difference cannot overflow. MediaCodec compared with FlipType
		// gives 2 - 0 = 2, which puts MediaCodec after.
		return typeRank(sort1.getDescriptor()) - typeRank(sort2.getDescriptor());
	}

	public void sortByRank(List list) {
		if (!surfaceOrderQuirkPresent) {
			return;
		}

		Collections.sort(list, (sort1, sort2) -> {
			return compareRank((ImageConfigs.SortItem) sort1, (ImageConfigs.SortItem) sort2);
		});
	}
}
