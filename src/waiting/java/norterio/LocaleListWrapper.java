/*
 * Adapts an android.os.LocaleList to LocaleSource by forwarding each call to the wrapped list. The
 * constructor casts its argument to LocaleList. equals compares that list with another
 * LocaleSource's getValue(), which keeps it consistent with hashCode, also taken from the list.
 */
package norterio;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleSource {
    public final LocaleList localeList;

    public LocaleListWrapper(Object obj) {
        this.localeList = (LocaleList) obj;
    }

    @Override
    public final String getLabel() {
        // LocaleList.toLanguageTags joins the tags with commas, for example en-US,fr-FR.
        return this.localeList.toLanguageTags();
    }

    @Override
    public final Object getValue() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        return this.localeList.equals(((LocaleSource) obj).getValue());
    }

    @Override
    public final Locale get(int i) {
        return this.localeList.get(i);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public final int size() {
        return this.localeList.size();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
