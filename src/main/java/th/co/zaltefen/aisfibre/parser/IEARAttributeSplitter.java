package th.co.zaltefen.aisfibre.parser;

/**
 * Writes an attribute name in camel case: each word after the first starts with a capital, and the
 * first word does too when the builder's attribute flag is set.
 */
class IEARAttributeSplitter extends MySplitter {

   private final MyCamelCaseBuilder owner;

   private boolean capital;

   IEARAttributeSplitter(MyCamelCaseBuilder owner, String source) {
      super(source);
      this.owner = owner;
   }

   @Override
   protected void parse(char[] array, int start, int size) {
      if(owner.attribute || capital) {
         array[start] = toUpper(array[start]);
      }
      capital = true;
   }

   @Override
   protected void commit(char[] array, int start, int size) {
      builder.append(array, start, size);
   }
}
