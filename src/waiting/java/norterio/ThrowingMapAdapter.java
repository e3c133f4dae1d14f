/*
 * A map adapter whose entry and field methods first run Checks.verify on their argument and then
 * throw; throw null raises NullPointerException.
 */
package norterio;

import java.util.Map;

public final class ThrowingMapAdapter extends AbstractMapAdapter {
    @Override
    public final int getEntryNumber(Map.Entry entry) {
        Checks.verify(entry.getKey());
        throw null;
    }

    @Override
    public final FieldStore getFields(Object obj) {
        Checks.verify(obj);
        throw null;
    }

    @Override
    public final void writeEntry(EntryWriter writer, Map.Entry entry) {
        Checks.verify(entry.getKey());
        throw null;
    }

    @Override
    public final boolean hasFields(MessageInstance message) {
        // Reports no fields for any message.
        return false;
    }

    @Override
    public final FieldStore getMutableFields(Object obj) {
        Checks.verify(obj);
        throw null;
    }

    @Override
    public final void seal(Object obj) {
        // getFields never returns normally, so this call always ends in an exception.
        getFields(obj).seal();
    }
}
