package norterio;

/**
 * One state of the liveness score session: the action asked for (type 0, 1 or 2), how many more
 * times it must be seen, and whether the last change was a count (updated) or the end (ready).
 */
public final class FaceScoreData {
    private final int type;
    private final int count;
    private final boolean updated;
    private final boolean ready;

    public FaceScoreData(int type, int count, boolean updated, boolean ready) {
        this.type = type;
        this.count = count;
        this.updated = updated;
        this.ready = ready;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public boolean isUpdated() {
        return updated;
    }

    public boolean isReady() {
        return ready;
    }
}
