package th.co.zaltefen.aisfibre.parser;

import org.simpleframework.xml.stream.Style;
import org.simpleframework.xml.util.Cache;
import org.simpleframework.xml.util.ConcurrentCache;

/**
 * The <code>MyBuilder</code> is a <code>Style</code> implementation
 * that will cache element and attribute name translations. This can
 * speed up serialization and deserialization by reducing the overhead
 * of formatting strings. Internally this uses a <code>ConcurrentCache</code>
 * so that it is not necessary for this to be externally synchronized.
 *
 */

public class MyBuilder implements Style {

  /**
   * This is the cache of various attribute names.
   */
  private final Cache<String> attributeCache;

  /**
   * This is the cache of various element names.
   */
  private final Cache<String> elementCache;

  /**
   * This is the delegate used to acquire transformed names.
   */
  private final Style style;

  /**
   * Constructor for the <code>MyBuilder</code> object. This
   * takes a style as a delegate used to format the names of both
   * elements and attributes. It is this builder that is cached to
   * create a more performance oriented implementation.
   *
   * @param style this is the delegate builder for names
   */
  public MyBuilder(Style style) {
    // The two caches are separate, so one name may translate differently as an element and as an
    // attribute.
    this.attributeCache = new ConcurrentCache<String>();
    this.elementCache = new ConcurrentCache<String>();
    this.style = style;
  }
 
  /**
   * Fetches and formats an attribute name using the underlying
   * style builder. This will fetch the attribute name if it
   * has been previously used, otherwise it will get the name
   * from the delegate builder and cache it.
   *
   * @param name this is the candidate name for the attribute
   *
   * @return this is the attribute name using the supplied style
   */
  @Override
  public String getAttribute(String name) {
    String value = attributeCache.fetch(name);

    // A null from the delegate is never cached, so such a name reaches the delegate again on every
    // call.
    if(value == null) {
      value = style.getAttribute(name);

      if(value != null) {
        attributeCache.cache(name, value);
      }
    }
    return value;
  }

  /**
   * Fetches and formats an element name using the underlying
   * style builder. This will fetch the element name if it
   * has been previously used, otherwise it will get the name
   * from the delegate builder and cache it.
   *
   * @param name this is the candidate name for the element
   *
   * @return this is the element name using the supplied style
   */
  @Override
  public String getElement(String name) {
    String value = elementCache.fetch(name);

    if(value == null) {
      value = style.getElement(name);

      if(value != null) {
        elementCache.cache(name, value);
      }
    }
    return value;
  }

  /**
   * This stores a fixed translation in the same cache that getAttribute reads. From then on it
   * wins over the delegate, and it replaces any earlier cached value.
   */
  public void setAttribute(String name, String value){
    attributeCache.cache(name, value);
  }

  /**
   * The same rule as setAttribute applies here, for element names.
   */
  public void setElement(String name, String value){
    elementCache.cache(name, value);
  }
}
