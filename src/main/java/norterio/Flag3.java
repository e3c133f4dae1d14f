/*
 * Immutable holder for a single boolean flag fixed at construction.
 */
package norterio;

public final class Flag3 {
  public final boolean enabled;

  public Flag3(boolean enabled) {
    this.enabled = enabled;
  }
}
