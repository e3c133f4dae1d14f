/*
 * Contract with three boolean status queries that every implementation must answer.
 */
package norterio;

public interface Capabilities {

  boolean isValid();

  boolean isTrusted();

  boolean isDeprecated();

}
