/*
 * Builds a mutable configuration in which each key maps to an ArrayMap from level to value. create
 * and from both pass ConfigConverter a TreeMap ordered by KEY_COMPARATOR. putDefault and putValue
 * add entries, and removeEntry drops a key at every level.
 */
package norterio;

import android.util.ArrayMap;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import app.strings.NativeStringDecoder;

/** A {@link TreeMap}-backed mutable {@link Config3}. */
public final class ConfigBuilder3 extends ConfigConverter implements WritableConfig {
	public static final Config3.Level OPTIONAL_LEVEL = Config3.Level.OPTIONAL;

	public ConfigBuilder3(TreeMap map) {
		super(map);
	}
	
	public static ConfigBuilder3 create() {
		return new ConfigBuilder3(new TreeMap<>(ConfigConverter.KEY_COMPARATOR));
	}

	/**
	 * Each key gets a new ArrayMap filled by calling getValue once per level, so later puts change
	 * only these maps.
	 */
	public static ConfigBuilder3 from(Config3 config) {
		TreeMap map = new TreeMap<>(ConfigConverter.KEY_COMPARATOR);
		for (Config3.Key key : (Set<Config3.Key>) config.getKeys()) {
			Set<Config3.Level> levels = config.getLevels(key);
			Map<Config3.Level, Object> valueMap = new ArrayMap<>();
			for (Config3.Level level : levels) {
				valueMap.put(level, config.getValue(key, level));
			}
			map.put(key, valueMap);
		}

		return new ConfigBuilder3(map);
	}

	@Override
	public void putValue(Config3.Key key, Config3.Level level, Object value) {
		// The first value for a key is never checked against anything.
		Map<Config3.Level, Object> valueMap = (Map<Config3.Level, Object>) values.get(key);
		if (valueMap == null) {
			valueMap = new ArrayMap<>();
			values.put(key, valueMap);
			valueMap.put(level, value);
		} else {
			// Only the smallest existing level, by Level's natural ordering, is compared with the
			// new value, so earlier levels other than the minimum are never checked.
			Config3.Level minValueLevel = Collections.min(valueMap.keySet());
			// Reject a different value at a conflicting level
			if (!Objects.equals(valueMap.get(minValueLevel), value) && Config3.conflicts(minValueLevel, level)) {
				throw new IllegalArgumentException(NativeStringDecoder.decrypt("H267X")
	                    + key.getName()
	                    + NativeStringDecoder.decrypt("H267H") + minValueLevel + NativeStringDecoder.decrypt("H267a")
	                    + valueMap.get(minValueLevel)
	                    + NativeStringDecoder.decrypt("H267k") + level + NativeStringDecoder.decrypt("H267a") + value);
			}
			// Reached when the value equals the one at the minimum level or the levels don't
			// conflict; a put at a level already present replaces its value.
			valueMap.put(level, value);
		}
	}
	
	/** Adds a value at the optional {@link Config3.Level}. */
	@Override
	public void putDefault(Config3.Key key, Object value) {
		putValue(key, OPTIONAL_LEVEL, value);
	}

	/** Removes the values of the key at all levels. Returns the removed level map. */
	public Object removeEntry(Config3.Key key) {
		return values.remove(key);
	}
}
