package th.co.zaltefen.aisfibre.parser;

import org.simpleframework.xml.transform.Matcher;
import org.simpleframework.xml.transform.Transform;

/**
 * Matcher of CamelCasePersister that adds no transforms of its own: every type is left to the
 * persister's built-in transforms.
 */
public class DefaultMatcher implements Matcher {

  @Override
  public Transform match(Class type) {
    return null;
  }
}
