/*
 * Contract for reporting two independent boolean flags.
 */
package norterio;

public interface FlagSource2 {
    boolean isFirst();

    boolean isSecond();
}
