package th.co.zaltefen.aisfibre.parser;

/**
 * Writes an element name in camel case: each word after the first starts with a capital, and the
 * first word does too when the builder's element flag is set.
 */
class IElementSplitter extends MySplitter {

   private final MyCamelCaseBuilder owner;

   private boolean capital;

   IElementSplitter(MyCamelCaseBuilder owner, String source) {
      super(source);
      this.owner = owner;
   }

   @Override
   protected void parse(char[] array, int start, int size) {
      if(owner.element || capital) {
         array[start] = toUpper(array[start]);
      }
      capital = true;
   }

   @Override
   protected void commit(char[] array, int start, int size) {
      builder.append(array, start, size);
   }
}
