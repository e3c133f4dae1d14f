/*
 * Simple XML Persister whose Format uses MyCamelCaseStyle, so every element and attribute name is
 * translated through that style when reading and writing.
 */
package th.co.zaltefen.aisfibre.parser;

import java.util.HashMap;

import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.filter.PlatformFilter;
import org.simpleframework.xml.strategy.TreeStrategy;
import org.simpleframework.xml.stream.Format;

public class CamelCasePersister extends Persister {

  public CamelCasePersister() {
    super(
        new TreeStrategy(),
        new PlatformFilter(new HashMap<Class<?>, Object>()),
        new DefaultMatcher(),
        new Format(new MyCamelCaseStyle()));
  }


}
