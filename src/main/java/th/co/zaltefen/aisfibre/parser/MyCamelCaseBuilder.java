/*
 * Translates XML names for the camel case style. Attribute names are passed to
 * IEARAttributeSplitter, and element names are passed to IElementSplitter. The two flags are
 * stored here for the splitters, which receive this builder.
 */
package th.co.zaltefen.aisfibre.parser;

import org.simpleframework.xml.stream.Style;

public class MyCamelCaseBuilder implements Style {

   protected final boolean attribute;

   protected final boolean element;

   public MyCamelCaseBuilder(boolean element, boolean attribute) {
      this.attribute = attribute;
      this.element = element;
   }
   @Override
   public String getAttribute(String name) {
      return name != null ? new IEARAttributeSplitter(this, name).process() : null;
   }

   @Override
   public String getElement(String name) {
      // A name made only of uppercase letters and underscores is returned unchanged: "ORDER_REF"
      // stays as is, while "orderRef" or "ID2" is split. An empty name passes this check too and
      // comes back empty.
      if(name != null) {
         int size = name.length();
         boolean upperCase = true;
         for(int i = 0; i < size; i++) {
            char check = name.charAt(i);
            if(Character.isUpperCase(check) || check == '_') {
               continue;
            }
            upperCase = false;
            break;
         }
         if(upperCase) {
            return name;
         }
         name = new IElementSplitter(this, name).process();
      }
      return name;
   }
}
