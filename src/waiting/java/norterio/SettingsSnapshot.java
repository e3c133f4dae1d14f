/*
 * Collects per-kind condition results for one app and turns them into a SnapshotProto. A snapshot
 * starts either fresh (isNew true, with empty bit sets and maps) or from earlier state (isNew
 * false, with a baseline and the stored bits and bounds). applyEvent folds each evaluated
 * condition, keyed by its kind, into the match and negation bits and the lower and upper bound
 * maps. buildProto then copies the collected state into a proto at a given index.
 */
package norterio;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SettingsSnapshot {
    public final ConfigHost host;
    /**
     * Left null by the fresh constructor; buildProto sets it on the proto only when it is
     * non-null.
     */
    public ResultsProto baseline;
    public boolean isNew;
    public String appId;
    public BitSet negationBits;
    public BitSet matchBits;
    /**
     * For each kind, the largest truncated lower bound seen so far.
     */
    public Map lowerBounds;
    /**
     * For each kind, a list of truncated upper bounds; it may hold duplicates unless the flag
     * checked in applyEvent is on.
     */
    public Map upperBounds;

    public SettingsSnapshot(ConfigHost host, String appId, ResultsProto baseline, BitSet negationBits, BitSet matchBits, Map lowerBounds, Map upperValues, ConstructorTag tag) {
        // The tag argument is ignored; it only picks this overload.
        this(host, appId, baseline, negationBits, matchBits, lowerBounds, upperValues);
    }

    public SettingsSnapshot(ConfigHost host, String appId, ConstructorTag tag) {
        this(host, appId);
    }

    public SettingsSnapshot(ConfigHost host, String str) {
        this.host = host;
        this.appId = str;
        this.isNew = true;
        this.negationBits = new BitSet();
        this.matchBits = new BitSet();
        this.lowerBounds = new ArrayMap2();
        this.upperBounds = new ArrayMap2();
    }

    public SettingsSnapshot(ConfigHost host, String appId, ResultsProto baseline, BitSet negationBits, BitSet matchBits, Map lowerBounds, Map upperValues) {
        this.host = host;
        this.appId = appId;
        this.negationBits = negationBits;
        this.matchBits = matchBits;
        // Kept by reference, so later applyEvent calls write into the caller's map.
        this.lowerBounds = lowerBounds;
        this.upperBounds = new ArrayMap2();
        if (upperValues != null) {
            // Each stored value becomes a single-element list
            for (Integer key : (Set<Integer>) upperValues.keySet()) {
                // Keys must be Integers and values Longs, or the casts throw ClassCastException.
                List list = new ArrayList();
                list.add((Long) upperValues.get(key));
                this.upperBounds.put(key, list);
            }
        }
        this.isNew = false;
        this.baseline = baseline;
    }

    public static BitSet getNegationBits(SettingsSnapshot snapshot) {
        return snapshot.negationBits;
    }

    public final SnapshotProto buildProto(int index) {
        ArrayList arrayList;
        SnapshotProto.Builder builder = SnapshotProto.newBuilder();
        builder.setIndex(index);
        builder.setNew(this.isNew);
        ResultsProto baseline = this.baseline;
        if (baseline != null) {
            builder.setBaseline(baseline);
        }
        ResultsProto.Builder results = ResultsProto.newBuilder().setNegationWords(MeasurementHelper.toLongList(this.negationBits)).setMatchWords(MeasurementHelper.toLongList(this.matchBits));
        Map map = this.lowerBounds;
        // A null map adds no lower bounds at all, while the upper bounds below always add a list.
        if (map == null) {
            arrayList = null;
        } else {
            arrayList = new ArrayList(this.lowerBounds.size());
            for (int i : (Set<Integer>) this.lowerBounds.keySet()) {
                Long l = (Long) this.lowerBounds.get(Integer.valueOf(i));
                // A key whose value is null produces no entry.
                if (l != null) {
                    arrayList.add((LowerBoundProto) LowerBoundProto.newBuilder().setIndex(i).setValue(l.longValue()).build());
                }
            }
        }
        if (arrayList != null) {
            results.addLowerBounds(arrayList);
        }
        List list = Collections.EMPTY_LIST;
        Map map2 = this.upperBounds;
        if (map2 != null) {
            list = new ArrayList(map2.size());
            for (int i2 : (Set<Integer>) this.upperBounds.keySet()) {
                UpperBoundsProto.Builder entry = UpperBoundsProto.newBuilder().setIndex(i2);
                List list2 = (List) this.upperBounds.get(Integer.valueOf(i2));
                if (list2 != null) {
                    // Sorts the stored list in place, so the snapshot's own order of upper bounds
                    // changes as well.
                    Collections.sort(list2);
                    entry.addValues(list2);
                }
                // A kind with a null list still yields an entry that holds only its index.
                list.add((UpperBoundsProto) entry.build());
            }
        }
        results.addUpperBounds(list);
        builder.setResults(results);
        return (SnapshotProto) builder.build();
    }

    public final void applyEvent(ConditionEvaluator condition) {
        Boolean bool;
        Long l;
        int kind = condition.getKind();
        bool = condition.cachedMatch;
        if (bool != null) {
            // The bit at the condition's kind takes the cached value, so false clears it; a null
            // cache leaves the bit unchanged.
            this.matchBits.set(kind, bool.booleanValue());
        }
        bool = condition.cachedNegation;
        if (bool != null) {
            this.negationBits.set(kind, bool.booleanValue());
        }
        l = condition.lowerBound;
        if (l != null) {
            Long l2 = (Long) this.lowerBounds.get(Integer.valueOf(kind));
            // Integer division truncates, so 5999 gives 5. The stored value only ever rises: 7
            // replaces 5, but 3 does not.
            long longValue = condition.lowerBound.longValue() / 1000;
            if (l2 == null || longValue > l2.longValue()) {
                this.lowerBounds.put(Integer.valueOf(kind), Long.valueOf(longValue));
            }
        }
        l = condition.upperBound;
        if (l != null) {
            List list2 = (List) this.upperBounds.get(Integer.valueOf(kind));
            if (list2 == null) {
                list2 = new ArrayList();
                this.upperBounds.put(Integer.valueOf(kind), list2);
            }
            if (condition.hasValue()) {
                // A condition that has a value drops the upper bounds collected so far for this
                // kind.
                list2.clear();
            }
            // When both checks pass and the condition is active, the list is reset before the new
            // value is added.
            if (ExperimentFlags.isAlphaEnabled() && this.host.config().isEnabled(this.appId, SettingsRegistry.falseFlagE) && condition.isActive()) {
                list2.clear();
            }
            // With the flag off, every value is appended: a list of [4] and a bound of 4500 become
            // [4, 4]. With the flag on, 4 is already present and the list stays [4].
            if (!ExperimentFlags.isAlphaEnabled() || !this.host.config().isEnabled(this.appId, SettingsRegistry.falseFlagE)) {
                list2.add(Long.valueOf(condition.upperBound.longValue() / 1000));
                return;
            }
            // With the flag on, each value is kept only once
            long longValue2 = condition.upperBound.longValue() / 1000;
            if (!list2.contains(Long.valueOf(longValue2))) {
                list2.add(Long.valueOf(longValue2));
            }
        }
    }
}
