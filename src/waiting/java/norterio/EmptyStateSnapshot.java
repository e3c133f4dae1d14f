/*
 * SnapshotBase variant with fixed empty state: every setter ignores its argument, and every getter
 * returns a constant, namely false flags, an empty immutable set, isEmpty true, count 0 and
 * version 1. Calls made on it therefore never change what it reports.
 */
package norterio;

import java.util.Collections;
import java.util.Set;

public class EmptyStateSnapshot
extends SnapshotBase {
    public EmptyStateSnapshot() {
        // Passes null to the base constructor; none of the overrides here read base state.
        super(null);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public boolean isPending() {
        return false;
    }

    @Override
    public Set getEntries() {
        return Collections.emptySet();
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void setPending(boolean value) {
    }

    @Override
    public void setSynced(boolean value) {
    }

    @Override
    public void setVersion(int value) {
    }

    @Override
    public void setLimit(int value) {
    }

    @Override
    public void setLocked(boolean value) {
    }

    @Override
    public void setActive(boolean value) {
    }

    @Override
    public void setDirty(boolean value) {
    }

    @Override
    public void setEntries(Set set) {
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void setCount(int value) {
    }

    @Override
    public int getCount() {
        return 0;
    }
}
