/*
 * Extracts the value of a BaseMessage2; any other input throws ClassCastException.
 */
package norterio;

public final class ValueExtractor2 implements Extractor {

  @Override
  public final Object extract(Object input) {
    BaseMessage2 message = (BaseMessage2) input;
    return message.getValue();
  }
}
