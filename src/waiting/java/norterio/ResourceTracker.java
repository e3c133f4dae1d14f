/*
 * Tracks detected items by integer id, giving each new id a listener made by the factory and
 * ending that listener once the id has been missing for a set number of consecutive rounds.
 * receiveDetections makes three passes over each event. The first adds slots for new ids. The
 * second counts misses for absent ids and drops those that reach the threshold. The third resets
 * the counter and sends an update for every id present. release ends each remaining listener and
 * empties the map. The factory must be set before detections arrive; the Builder requires a
 * non-null one.
 */
package norterio;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

import app.strings.NativeStringDecoder;

public class ResourceTracker implements Detector.Processor {
    public Factory factory;
    public SparseArray entries = new SparseArray();
    /**
     * Allowed consecutive misses: with 3, a listener gets onMissing after the first and second
     * miss and onDone on the third.
     */
    public int threshold = 3;

    public ResourceTracker() {
    }

    public ResourceTracker(AccessMarker marker) {
        this();
    }

    public interface Factory {
        ItemListener create(Object item);
    }

    public final class Slot {
        public ItemListener value;
        /**
         * Consecutive missed rounds; the third pass of receiveDetections resets it to zero
         * whenever the id is seen again.
         */
        public int count = 0;

        public Slot() {
        }

        public Slot(AccessMarker marker) {
            this();
        }

        // Always clears the miss counter, whatever value is passed
        public static int reset(Slot slot, int value) {
            slot.count = 0;
            return 0;
        }

        public static ItemListener getValue(Slot slot) {
            return slot.value;
        }

        public static ItemListener setValue(Slot slot, ItemListener value) {
            slot.value = value;
            return value;
        }

        public static int incrementCount(Slot slot) {
            // The post-increment returns the old count; callers read the new value through
            // getCount.
            return slot.count++;
        }

        public static int getCount(Slot slot) {
            return slot.count;
        }
    }

    public static class Builder {
        public ResourceTracker cache;

        public Builder(Factory factory) {
            cache = new ResourceTracker(null);
            if (factory != null) {
                ResourceTracker.setFactory(cache, factory);
            } else {
                throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2Ea1"));
            }
        }

        public ResourceTracker getCache() {
            return cache;
        }
    }

    public static Factory setFactory(ResourceTracker tracker, Factory factory) {
        tracker.factory = factory;
        return factory;
    }

    @Override
    public void release() {
        int i = 0;
        while (true) {
            if (i >= entries.size()) {
                break;
            }
            Slot slot = (Slot) entries.valueAt(i);
            Slot.getValue(slot).onDone();
            i++;
        }
        entries.clear();
    }

    @Override
    public void receiveDetections(Detector.Detections event) {
        int i;
        SparseArray added = event.getDetectedItems();
        for (i = 0; i < added.size(); i++) {
            int id = added.keyAt(i);
            Object obj = added.valueAt(i);
            // An id already tracked keeps its listener. Only an unseen id gets a new one, which is
            // told about the item before its slot is stored.
            if (entries.get(id) == null) {
                Slot slot = new Slot();
                Slot.setValue(slot, factory.create(obj));
                Slot.getValue(slot).onNewItem(id, obj);
                entries.append(id, slot);
            }
        }
        SparseArray current = event.getDetectedItems();
        Set<Integer> idsClearedOut = new HashSet<>();
        for (i = 0; i < entries.size(); i++) {
            int id = entries.keyAt(i);
            // Ids just added are present in the event, so they are never counted as missing in the
            // same round.
            if (current.get(id) == null) {
                Slot slot = (Slot) entries.valueAt(i);
                Slot.incrementCount(slot);
                if (Slot.getCount(slot) >= threshold) {
                    Slot.getValue(slot).onDone();
                    idsClearedOut.add(Integer.valueOf(id));
                } else {
                    Slot.getValue(slot).onMissing(event);
                }
            }
        }
        // Deletion waits until after the loop, so removing entries does not shift the indexes
        // being walked.
        for (Integer id2 : idsClearedOut) {
            entries.delete(id2.intValue());
        }
        SparseArray latest = event.getDetectedItems();
        for (i = 0; i < latest.size(); i++) {
            int id = latest.keyAt(i);
            Object obj = latest.valueAt(i);
            Slot slot = (Slot) entries.get(id);
            // The first pass created a slot for each id in the event, so each id here has a slot
            // whose miss count is cleared.
            Slot.reset(slot, 0);
            Slot.getValue(slot).onUpdate(event, obj);
        }
    }
}
