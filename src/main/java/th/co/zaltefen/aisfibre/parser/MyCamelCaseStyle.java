package th.co.zaltefen.aisfibre.parser;

import org.simpleframework.xml.stream.Style;

/**
 * Both lookups go through one MyBuilder, so each name is translated once and the cached result is
 * reused.
 */
public class MyCamelCaseStyle implements Style {


  /**
   * This is the translator camel case based builder.
   */
  private final Style camelCaseBuilder;

  /**
   * This is the translator used to only make translations once.
   */
  private final MyBuilder cachingBuilder;

  /**
   * Constructor for the <code>MyCamelCaseStyle</code> object.
   */
  public MyCamelCaseStyle() {
    // The defaults are element true and attribute false.
    this(true, false);
  }

  /**
   * Constructor for the <code>MyCamelCaseStyle</code> object.
   *
   * @param element element flag for the camel case builder
   */
  public MyCamelCaseStyle(boolean element) {
    this(element, false);
  }

  /**
   * Constructor for the <code>MyCamelCaseStyle</code> object.
   *
   * @param element element flag for the camel case builder
   * @param attribute attribute flag for the camel case builder
   */
  public MyCamelCaseStyle(boolean element, boolean attribute) {
    this.camelCaseBuilder = new MyCamelCaseBuilder(element, attribute);
    this.cachingBuilder   = new MyBuilder(camelCaseBuilder);
  }

  /**
   * This is used to translate the attribute into the desired
   * string value. If there is not translation supplied then
   * this will not translate the attribute.
   *
   * @param name this is the attribute name to be translated
   *
   * @return the translated string value for the attribute
   */
  @Override
  public String getAttribute(String name) {
    return cachingBuilder.getAttribute(name);
  }

  /**
   * The mapping lands in the shared cache and overrides the camel-case translation for that name
   * on later lookups.
   */
  public void setAttribute(String name, String value){
    cachingBuilder.setAttribute(name, value);
  }

  @Override
  public String getElement(String name){
    return cachingBuilder.getElement(name);
  }

  /**
   * The same rule applies here, for element names.
   */
  public void setElement(String name, String value){
    cachingBuilder.setElement(name, value);
  }
}
