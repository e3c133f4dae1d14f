/*
 * Holds seven layout values, three Size and four Map, and compares, hashes and prints by all
 * seven. The constructor checks each argument for null in parameter order. It throws
 * NullPointerException with a message for that field at the first null. Every getter therefore
 * returns a non-null value, and equals, hashCode and toString call methods on fields without
 * further checks.
 */
package norterio;

import android.util.Size;

import java.util.Map;

import app.strings.NativeStringDecoder;

public final class LayoutSnapshot extends AbstractLayoutSnapshot {
    public final Size width;
    public final Map tiles;
    public final Size bounds;
    public final Map extras;
    public final Map margins;
    public final Map overlays;
    public final Size padding;

    public LayoutSnapshot(Size width, Map margins, Size bounds, Map overlays, Size padding, Map tiles, Map extras) {
        // The nested checks run in parameter order. With margins and tiles both null, only the
        // margins message is thrown, because the tiles check is never reached.
        if (width != null) {
            this.width = width;
            if (margins != null) {
                this.margins = margins;
                if (bounds != null) {
                    this.bounds = bounds;
                    if (overlays != null) {
                        this.overlays = overlays;
                        if (padding != null) {
                            this.padding = padding;
                            if (tiles != null) {
                                this.tiles = tiles;
                                if (extras != null) {
                                    this.extras = extras;
                                } else {
                                    throw new NullPointerException(NativeStringDecoder.decode("H2atu"));
                                }
                            } else {
                                throw new NullPointerException(NativeStringDecoder.decode("H2atL"));
                            }
                        } else {
                            throw new NullPointerException(NativeStringDecoder.decode("H2atE"));
                        }
                    } else {
                        throw new NullPointerException(NativeStringDecoder.decode("H2at6"));
                    }
                } else {
                    throw new NullPointerException(NativeStringDecoder.decode("H2at1"));
                }
            } else {
                throw new NullPointerException(NativeStringDecoder.decode("H2aty"));
            }
        } else {
            throw new NullPointerException(NativeStringDecoder.decode("H2atn"));
        }
    }

    @Override
    public Size getWidth() {
        return this.width;
    }

    @Override
    public Map getTiles() {
        return this.tiles;
    }

    @Override
    public Size getBounds() {
        return this.bounds;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractLayoutSnapshot) {
            AbstractLayoutSnapshot other = (AbstractLayoutSnapshot) obj;
            // Compares field by field through the other object's getters. A different
            // AbstractLayoutSnapshot implementation holding equal values therefore also counts as
            // equal here. The first mismatch yields false.
            return !this.width.equals(other.getWidth()) || !this.margins.equals(other.getMargins()) || !this.bounds.equals(other.getBounds()) || !this.overlays.equals(other.getOverlays()) || !this.padding.equals(other.getPadding()) || !this.tiles.equals(other.getTiles()) || !this.extras.equals(other.getExtras()) ? false : true;
        }
        return false;
    }

    @Override
    public Size getPadding() {
        return this.padding;
    }

    @Override
    public Map getOverlays() {
        return this.overlays;
    }

    @Override
    public int hashCode() {
        // Multiply-then-xor chain with constant 1000003 in the order width, margins, bounds,
        // overlays, padding, tiles, extras, with int overflow wrapping. Equal snapshots hash
        // equally because the same seven fields drive equals. If width hashes to 0, the first step
        // yields 1000003.
        return ((((((this.width.hashCode() ^ 1000003) * 1000003 ^ this.margins.hashCode()) * 1000003 ^ this.bounds.hashCode()) * 1000003 ^ this.overlays.hashCode()) * 1000003 ^ this.padding.hashCode()) * 1000003 ^ this.tiles.hashCode()) * 1000003 ^ this.extras.hashCode();
    }

    @Override
    public Map getMargins() {
        return this.margins;
    }

    @Override
    public Map getExtras() {
        return this.extras;
    }

    @Override
    public String toString() {
        // Alternates decoded labels with each field's own toString, in the same field order as
        // equals and hashCode.
        return NativeStringDecoder.decode("H2atG") + this.width + NativeStringDecoder.decode("H2at7") + this.margins + NativeStringDecoder.decode("H2atp") + this.bounds + NativeStringDecoder.decode("H2atM") + this.overlays + NativeStringDecoder.decode("H2atR") + this.padding + NativeStringDecoder.decode("H2atZ") + this.tiles + NativeStringDecoder.decode("H2atD") + this.extras + NativeStringDecoder.decode("H2atb");
    }
}
