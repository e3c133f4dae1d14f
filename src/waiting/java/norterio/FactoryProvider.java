/*
 * Contract with a single method that supplies an Encoder.
 */
package norterio;

public interface FactoryProvider {
    Encoder getFactory();
}
