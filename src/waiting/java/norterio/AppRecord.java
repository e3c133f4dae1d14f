/*
 * Holds the many values of one record keyed by a non-empty id, and tracks whether any of them
 * changed. Every accessor first calls the manager's task queue checkOnThread, so reads and writes
 * are tied to that queue's thread. Setters compare the new value with the current one and raise
 * the dirty flag only on a real change. isDirty() reports the flag and clearDirty() lowers it. The
 * counter methods stop counter and batchCount from passing the int range by wrapping them and
 * logging a notice that carries the id.
 */
package norterio;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.strings.NativeStringDecoder;

/**
 * The fields are public, so assigning them directly skips both the thread check and dirty
 * tracking; only the methods keep those rules.
 */
public final class AppRecord {
    public long startTime;
    public String marker;
    public int level;
    public int mode;
    /**
     * Goes up by one on each advanceCounter call and drops to 0 when that would pass 2147483647.
     */
    public long batchCount;
    public String hint;
    public long endTime;
    public long lastUpdate;
    public long lastSync;
    public long lastCheck;
    public long lastReset;
    public long lastUpload;
    /**
     * Read-once slot: takePendingValue hands it out and sets it back to null.
     */
    public String pendingValue;
    // Set by every setter that changes a value; reset by clearDirty().
    public boolean dirty;
    public long firstSeen;
    public long lastSeen;
    public String label;
    /**
     * setToken stores an empty string as null, so a token set through it is either null or
     * non-empty.
     */
    public String token;
    public String version;
    public String source;
    /**
     * Changed by setCounter, incrementCounter and advanceCounter; the last two wrap it when the
     * sum would pass 2147483647.
     */
    public long counter;
    public long createdAt;
    public long updatedAt;
    public String channel;
    public long expiresAt;
    public String origin;
    public long revision;
    public long generation;
    public boolean enabled;
    public boolean active;
    /**
     * Follows the same empty-to-null rule as token, applied in setAlias.
     */
    public String alias;
    /**
     * Three-state: null means no value recorded, which is different from false; null to false
     * counts as a change.
     */
    public Boolean optIn;
    public long checksum;
    /**
     * Raw list; setEntries stores its own copy, but getEntries hands out this list itself.
     */
    public List entries;
    public String region;
    public boolean allowed;
    public long flags;
    public long mask;
    public int state;
    public boolean limited;
    /**
     * Supplies the task queue used for every thread check and the logger used when a counter
     * wraps.
     */
    public final MeasurementManager manager;
    /**
     * Checked non-empty in the constructor and never reassigned; it goes through
     * ServiceLogger.wrapId in the wrap notices.
     */
    public final String id;

    /**
     * Both arguments are validated before they are stored, and construction then passes the same
     * thread check as every accessor. dirty starts false.
     */
    public AppRecord(MeasurementManager manager, String id) {
        Preconditions2.checkNotNull(manager);
        Preconditions2.checkNotEmpty(id);
        this.manager = manager;
        this.id = id;
        manager.getTaskQueue().checkOnThread();
    }

    public final int getMode() {
        this.manager.getTaskQueue().checkOnThread();
        return this.mode;
    }

    /**
     * Pattern shared by the setters: the |= keeps dirty true once any earlier change raised it,
     * and writing an equal value, say flags 4 over 4, adds false and leaves the flag as it was.
     */
    public final void setFlags(long flags) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.flags != flags;
        this.flags = flags;
    }

    public final void setMode(int mode) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.mode != mode;
        this.mode = mode;
    }

    public final long getCreatedAt() {
        this.manager.getTaskQueue().checkOnThread();
        return this.createdAt;
    }

    public final void setExpiresAt(long expiresAt) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.expiresAt != expiresAt;
        this.expiresAt = expiresAt;
    }

    public final long getMask() {
        this.manager.getTaskQueue().checkOnThread();
        return this.mask;
    }

    /**
     * Objects.equals treats two nulls as equal and null against a string as different, so setting
     * a null label over a null label leaves dirty alone.
     */
    public final void setLabel(String label) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= !Objects.equals(this.label, label);
        this.label = label;
    }

    public final long getFlags() {
        this.manager.getTaskQueue().checkOnThread();
        return this.flags;
    }

    public final void setEnabled(boolean enabled) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.enabled != enabled;
        this.enabled = enabled;
    }

    /**
     * The result may be null, so a caller that unboxes it to boolean gets a NullPointerException
     * when no value was recorded.
     */
    public final Boolean getOptIn() {
        this.manager.getTaskQueue().checkOnThread();
        return this.optIn;
    }

    public final int getLevel() {
        this.manager.getTaskQueue().checkOnThread();
        return this.level;
    }

    public final String getAlias() {
        this.manager.getTaskQueue().checkOnThread();
        return this.alias;
    }

    public final void setLevel(int level) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.level != level;
        this.level = level;
    }

    // Returns the pending value and clears it.
    public final String takePendingValue() {
        this.manager.getTaskQueue().checkOnThread();
        String value = this.pendingValue;
        // Clearing through setPendingValue rather than a plain assignment updates the flag: taking
        // a non-null value marks the record dirty, while taking null does not.
        setPendingValue(null);
        return value;
    }

    public final void setStartTime(long startTime) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.startTime != startTime;
        this.startTime = startTime;
    }

    public final void setOrigin(String origin) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= !Objects.equals(this.origin, origin);
        this.origin = origin;
    }

    public final void setAllowed(boolean allowed) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.allowed != allowed;
        this.allowed = allowed;
    }

    public final long getReservedValue() {
        this.manager.getTaskQueue().checkOnThread();
        return 0;
    }

    public final void setFirstSeen(long firstSeen) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.firstSeen != firstSeen;
        this.firstSeen = firstSeen;
    }

    public final void setChannel(String channel) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= !Objects.equals(this.channel, channel);
        this.channel = channel;
    }

    public final void setLimited(boolean limited) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.limited != limited;
        this.limited = limited;
    }

    public final long getExpiresAt() {
        this.manager.getTaskQueue().checkOnThread();
        return this.expiresAt;
    }

    public final void setLastCheck(long lastCheck) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.lastCheck != lastCheck;
        this.lastCheck = lastCheck;
    }

    public final void setSource(String source) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= !Objects.equals(this.source, source);
        this.source = source;
    }

    public final long getStartTime() {
        this.manager.getTaskQueue().checkOnThread();
        return this.startTime;
    }

    public final void setLastReset(long lastReset) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.lastReset != lastReset;
        this.lastReset = lastReset;
    }

    public final void setToken(String token) {
        this.manager.getTaskQueue().checkOnThread();
        // TextUtils.isEmpty is true for both null and "", so setToken("") on a record whose token
        // is already null leaves dirty unchanged.
        if (TextUtils.isEmpty(token)) {
            token = null;
        }
        this.dirty |= !Objects.equals(this.token, token);
        this.token = token;
    }

    public final long getFirstSeen() {
        this.manager.getTaskQueue().checkOnThread();
        return this.firstSeen;
    }

    public final void setLastSync(long lastSync) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.lastSync != lastSync;
        this.lastSync = lastSync;
    }

    public final void setPendingValue(String value) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= !Objects.equals(this.pendingValue, value);
        this.pendingValue = value;
    }

    public final long getLastCheck() {
        this.manager.getTaskQueue().checkOnThread();
        return this.lastCheck;
    }

    public final void setLastUpdate(long lastUpdate) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.lastUpdate != lastUpdate;
        this.lastUpdate = lastUpdate;
    }

    public final void setVersion(String version) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= !Objects.equals(this.version, version);
        this.version = version;
    }

    public final int getState() {
        this.manager.getTaskQueue().checkOnThread();
        return this.state;
    }

    public final long getLastReset() {
        this.manager.getTaskQueue().checkOnThread();
        return this.lastReset;
    }

    public final void setState(int state) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.state != state;
        this.state = state;
    }

    public final void setLastUpload(long lastUpload) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.lastUpload != lastUpload;
        this.lastUpload = lastUpload;
    }

    // Adds delta to the counter and bumps the batch count; each wraps when it passes the int range.
    public final void advanceCounter(long delta) {
        this.manager.getTaskQueue().checkOnThread();
        // The sum is done in long, so passing the int range shows up as a value above 2147483647
        // instead of turning negative.
        long next = this.counter + delta;
        if (next > 2147483647L) {
            this.manager.getLogger().notice().log(NativeStringDecoder.decode("H2aqN"), ServiceLogger.wrapId(this.id));
            // On overflow the counter restarts at delta - 1, not 0: with counter 2147483600 and
            // delta 100 the sum is 2147483700, which is too large, so the counter becomes 99.
            next = delta - 1;
        }
        // batchCount rises by one per call whatever delta is; at 2147483647 the next call sets it
        // to 0.
        long nextBatch = this.batchCount + 1;
        if (nextBatch > 2147483647L) {
            this.manager.getLogger().notice().log(NativeStringDecoder.decode("H2asX"), ServiceLogger.wrapId(this.id));
            nextBatch = 0;
        }
        // The flag is set outright instead of compared, because the batch count moves on every
        // call.
        this.dirty = true;
        this.counter = next;
        this.batchCount = nextBatch;
    }

    public final void setHint(String hint) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= !Objects.equals(this.hint, hint);
        this.hint = hint;
    }

    public final void setOptIn(Boolean optIn) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= !Objects.equals(this.optIn, optIn);
        this.optIn = optIn;
    }

    public final long getLastSync() {
        this.manager.getTaskQueue().checkOnThread();
        return this.lastSync;
    }

    public final void setAlias(String alias) {
        this.manager.getTaskQueue().checkOnThread();
        // An alias of "" is stored as null and compared as null, as in setToken.
        if (TextUtils.isEmpty(alias)) {
            alias = null;
        }
        this.dirty |= !Objects.equals(this.alias, alias);
        this.alias = alias;
    }

    public final void setEndTime(long endTime) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.endTime != endTime;
        this.endTime = endTime;
    }

    public final void setEntries(List list) {
        this.manager.getTaskQueue().checkOnThread();
        // The list is copied and stored only when it differs, so later edits to the caller's list
        // never reach the record. A list whose elements equal the stored ones is not copied and
        // leaves dirty as it was, and null clears the entries.
        if (!Objects.equals(this.entries, list)) {
            this.dirty = true;
            this.entries = list != null ? new ArrayList(list) : null;
        }
    }

    public final void setRegion(String region) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= !Objects.equals(this.region, region);
        this.region = region;
    }

    public final void setActive(boolean active) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.active != active;
        this.active = active;
    }

    public final long getLastUpdate() {
        this.manager.getTaskQueue().checkOnThread();
        return this.lastUpdate;
    }

    /**
     * Even though id is final, this read still goes through the thread check.
     */
    public final String getId() {
        this.manager.getTaskQueue().checkOnThread();
        return this.id;
    }

    public final void setGeneration(long generation) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.generation != generation;
        this.generation = generation;
    }

    public final String getLabel() {
        this.manager.getTaskQueue().checkOnThread();
        return this.label;
    }

    public final void setMarker(String marker) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= !Objects.equals(this.marker, marker);
        this.marker = marker;
    }

    public final String getOrigin() {
        this.manager.getTaskQueue().checkOnThread();
        return this.origin;
    }

    public final long getLastUpload() {
        this.manager.getTaskQueue().checkOnThread();
        return this.lastUpload;
    }

    public final String getChannel() {
        this.manager.getTaskQueue().checkOnThread();
        return this.channel;
    }

    public final void setChecksum(long checksum) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.checksum != checksum;
        this.checksum = checksum;
    }

    public final String getSource() {
        this.manager.getTaskQueue().checkOnThread();
        return this.source;
    }

    public final long getEndTime() {
        this.manager.getTaskQueue().checkOnThread();
        return this.endTime;
    }

    public final String getToken() {
        this.manager.getTaskQueue().checkOnThread();
        return this.token;
    }

    public final void setLastSeen(long lastSeen) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.lastSeen != lastSeen;
        this.lastSeen = lastSeen;
    }

    public final String getPendingValue() {
        this.manager.getTaskQueue().checkOnThread();
        return this.pendingValue;
    }

    public final long getGeneration() {
        this.manager.getTaskQueue().checkOnThread();
        return this.generation;
    }

    public final String getVersion() {
        this.manager.getTaskQueue().checkOnThread();
        return this.version;
    }

    public final void setRevision(long revision) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.revision != revision;
        this.revision = revision;
    }

    public final String getHint() {
        this.manager.getTaskQueue().checkOnThread();
        return this.hint;
    }

    public final long getChecksum() {
        this.manager.getTaskQueue().checkOnThread();
        return this.checksum;
    }

    public final String getRegion() {
        this.manager.getTaskQueue().checkOnThread();
        return this.region;
    }

    public final void setBatchCount(long batchCount) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.batchCount != batchCount;
        this.batchCount = batchCount;
    }

    public final String getMarker() {
        this.manager.getTaskQueue().checkOnThread();
        return this.marker;
    }

    public final long getLastSeen() {
        this.manager.getTaskQueue().checkOnThread();
        return this.lastSeen;
    }

    /**
     * No copy is made here, so changing the returned list in place alters the record without
     * raising dirty.
     */
    public final List getEntries() {
        this.manager.getTaskQueue().checkOnThread();
        return this.entries;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.updatedAt != updatedAt;
        this.updatedAt = updatedAt;
    }

    /**
     * The only method that lowers the flag; setters and the counter methods can only raise it.
     */
    public final void clearDirty() {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty = false;
    }

    public final long getRevision() {
        this.manager.getTaskQueue().checkOnThread();
        return this.revision;
    }

    /**
     * Unlike advanceCounter, this wraps to 0 and leaves batchCount alone: counter 2147483647
     * becomes 0, and a notice with the wrapped id is logged.
     */
    public final void incrementCounter() {
        this.manager.getTaskQueue().checkOnThread();
        long next = this.counter + 1;
        if (next > 2147483647L) {
            this.manager.getLogger().notice().log(NativeStringDecoder.decode("H2asH"), ServiceLogger.wrapId(this.id));
            next = 0;
        }
        this.dirty = true;
        this.counter = next;
    }

    public final void setCounter(long counter) {
        // The non-negative check runs before the thread check, so -1 reaches
        // Preconditions2.checkArgument as false on any thread. There is no upper bound: 3000000000
        // is stored as given and only the next increment or advance wraps it.
        Preconditions2.checkArgument(counter >= 0);
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.counter != counter;
        this.counter = counter;
    }

    public final boolean isActive() {
        this.manager.getTaskQueue().checkOnThread();
        return this.active;
    }

    public final long getBatchCount() {
        this.manager.getTaskQueue().checkOnThread();
        return this.batchCount;
    }

    public final boolean isEnabled() {
        this.manager.getTaskQueue().checkOnThread();
        return this.enabled;
    }

    public final void setCreatedAt(long createdAt) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.createdAt != createdAt;
        this.createdAt = createdAt;
    }

    /**
     * True if any setter changed a value, or a counter method ran, since construction or the last
     * clearDirty().
     */
    public final boolean isDirty() {
        this.manager.getTaskQueue().checkOnThread();
        return this.dirty;
    }

    public final long getUpdatedAt() {
        this.manager.getTaskQueue().checkOnThread();
        return this.updatedAt;
    }

    public final boolean isAllowed() {
        this.manager.getTaskQueue().checkOnThread();
        return this.allowed;
    }

    public final void setMask(long mask) {
        this.manager.getTaskQueue().checkOnThread();
        this.dirty |= this.mask != mask;
        this.mask = mask;
    }

    public final boolean isLimited() {
        this.manager.getTaskQueue().checkOnThread();
        return this.limited;
    }

    public final long getCounter() {
        this.manager.getTaskQueue().checkOnThread();
        return this.counter;
    }
}
