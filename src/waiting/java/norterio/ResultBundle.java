/*
 * Pairs one image result with a list of items in final fields; the getters return both exactly as
 * stored.
 */
package norterio;

import java.util.List;

public final class ResultBundle {

    public final ImageHandle result;

    public final List items;

    public ResultBundle(
            ImageHandle output,
            List snapshots) {
        result = output;
        items = snapshots;
    }

    public ImageHandle getResult() {
        return result;
    }

    public List getItems() {
        return items;
    }
}
