/*
 * Interface with four boolean flag queries; each implementer decides every flag's value.
 */
package norterio;

public interface FlagProvider {

  boolean isFlagAOn();

  boolean isFlagBOn();

  boolean isFlagDOn();

  boolean isFlagEOn();
}
