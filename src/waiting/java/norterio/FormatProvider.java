/*
 * Declares a single method that supplies an array of Feature values.
 */
package norterio;

public interface FormatProvider {
    Feature[] getFormats();
}
