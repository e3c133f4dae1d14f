/*
 * Pairs a MediaPlaylist2 and a MediaPlaylist in two final fields set once.
 */
package norterio;

public final class KeysetPair {
  public final MediaPlaylist2 primary;
  public final MediaPlaylist secondary;

  public KeysetPair(MediaPlaylist2 primary, MediaPlaylist secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }
}
