/*
 * Scrambles an int by multiplying, rotating left 15 bits, then multiplying again.
 */
package norterio;

public abstract class Murmur3Mixer {
    public static int mix(int i) {
        return Integer.rotateLeft(i * (-862048943), 15) * 461845907;
    }
}
