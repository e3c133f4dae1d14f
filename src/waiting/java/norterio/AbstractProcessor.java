/*
 * Declares one abstract step turning a ProcessorInput into a ProcessorOutput.
 */
package norterio;

public abstract class AbstractProcessor {
   public abstract ProcessorOutput process(ProcessorInput input);
}
