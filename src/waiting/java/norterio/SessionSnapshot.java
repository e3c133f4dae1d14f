/*
 * Holds five boxed values read from a SessionSnapshotReader in the constructor, and its getters
 * return them exactly as stored.
 */
package norterio;

public final class SessionSnapshot {
    public final Boolean isSecure;
    public final Long timestamp;
    public final Boolean isCached;
    public final SessionConfig config;
    public final Boolean isActive;

    public final Boolean isSecure() {
        return this.isSecure;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final Boolean isCached() {
        return this.isCached;
    }

    public final SessionConfig getConfig() {
        return this.config;
    }

    public final Boolean isActive() {
        return this.isActive;
    }

    /**
     * Fields are read in a fixed order: timestamp, config, secure, cached and then active.
     */
    public SessionSnapshot(SessionSnapshotReader snapshotReader, SessionSnapshotOptions options) {
        this.timestamp = SessionSnapshotReader.readTimestamp(snapshotReader);
        this.config = SessionSnapshotReader.readConfig(snapshotReader);
        this.isSecure = SessionSnapshotReader.readSecure(snapshotReader);
        this.isCached = SessionSnapshotReader.readCached(snapshotReader);
        this.isActive = SessionSnapshotReader.readActive(snapshotReader);
    }
}
