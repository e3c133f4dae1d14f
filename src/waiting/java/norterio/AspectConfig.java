/*
 * Holds an aspect ratio together with height, width and orientation values, and is built through a
 * nested fluent Builder.
 */
package norterio;

import android.util.Rational;

import app.strings.NativeStringDecoder;

public final class AspectConfig {

  /**
   * Builder of aspect ratio with a fluent API.
   */
  public static final class Builder {
    public final Rational ratio;
    public final int height;
    public int width;
    public int orientation;

    /**
     * Ratio and height are fixed here. Width defaults to 1 and orientation to 0 until the setters
     * change them.
     */
    public Builder(Rational ratio, int height) {
      this.width = 1;
      this.orientation = 0;
      this.ratio = ratio;
      this.height = height;
    }

    public AspectConfig build() {
      // Fails through Assertions.checkNotNull when no ratio was given. Width, height and
      // orientation are passed on without checks.
      Assertions.checkNotNull(this.ratio, NativeStringDecoder.decrypt("H2ufM"));
      // The constructor takes width first and ratio second, which differs from the builder's
      // argument order.
      return new AspectConfig(this.width, this.ratio, this.height, this.orientation);
    }

    /**
     * Each setter returns this so calls can be chained, e.g. new Builder(r,
     * 720).setWidth(1280).setOrientation(1).build().
     */
    public Builder setOrientation(int orientation) {
      this.orientation = orientation;
      return this;
    }

    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }
  }

  public Rational ratio;
  public int height;
  public int width;
  public int orientation;

  public AspectConfig(int width, Rational ratio, int height, int orientation) {
    this.width = width;
    this.ratio = ratio;
    this.height = height;
    this.orientation = orientation;
  }

  public Rational getRatio() {
    return this.ratio;
  }

  public int getOrientation() {
    return this.orientation;
  }

  public int getHeight() {
    return this.height;
  }

  public int getWidth() {
    return this.width;
  }
}
