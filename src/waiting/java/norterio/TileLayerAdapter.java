/*
 * Serves tiles by passing each d2 request for x, y and zoom to the wrapped hb6 source; the parent
 * argument is not kept.
 */
package norterio;

public final class TileLayerAdapter extends jw7 {
    public final hb6 tileSource;

    public TileLayerAdapter(gb6 parent, hb6 source) {
        this.tileSource = source;
    }

    @Override
    public final eb6 d2(int x, int y, int zoom) {
        return this.tileSource.getTile(x, y, zoom);
    }
}
