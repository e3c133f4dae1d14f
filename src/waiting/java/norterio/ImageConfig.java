/*
 * Holds an image's width, height and mirrored/flipped flags in final fields, implementing
 * ImageDescriptor.Base with value equality.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ImageConfig extends ImageDescriptor.Base {
    public final int width;
    public final int height;
    public final boolean mirrored;
    public final boolean flipped;

    public ImageConfig(int i, int i2, boolean z, boolean z2) {
        this.width = i;
        this.height = i2;
        this.mirrored = z;
        this.flipped = z2;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public boolean isMirrored() {
        return this.mirrored;
    }

    @Override
    public boolean isFlipped() {
        return this.flipped;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the Base getters, so an instance equals any other Base implementation
        // that reports the same four values, not only another ImageConfig.
        if (obj instanceof ImageDescriptor.Base) {
            ImageDescriptor.Base base = (ImageDescriptor.Base) obj;
            return this.width == base.getWidth() && this.height == base.getHeight() && this.mirrored == base.isMirrored() && this.flipped == base.isFlipped();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in with xor and the multiplier 1000003, using 1231 and 1237 for true
        // and false as Boolean.hashCode does; all four fields take part, matching equals.
        return ((((((this.width ^ 1000003) * 1000003) ^ this.height) * 1000003) ^ (this.mirrored ? 1231 : 1237)) * 1000003) ^ (this.flipped ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2ujc") + this.width + NativeStringDecoder.decrypt("H2ujF") + this.height + NativeStringDecoder.decrypt("H2ujv") + this.mirrored + NativeStringDecoder.decrypt("H2ujm") + this.flipped + NativeStringDecoder.decrypt("H2ujA");
    }
}
