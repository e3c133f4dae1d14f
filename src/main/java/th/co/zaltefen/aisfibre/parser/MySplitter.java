/*
 * Base for name splitters: it walks the source characters, skips anything that is not a letter or
 * digit, and cuts the rest into words. A run of two or more capitals is an acronym; otherwise one
 * optional capital plus lowercase letters forms a word, followed by any digits. Subclasses get
 * each word through parse and commit and append to the shared builder, which process returns.
 */
package th.co.zaltefen.aisfibre.parser;

public abstract class MySplitter {


   protected StringBuilder builder;

   protected char[] text;

   protected int count;

   protected int off;

   /**
    * A null source throws here, from toCharArray.
    */
   public MySplitter(String source) {
      this.builder = new StringBuilder();
      this.text = source.toCharArray();
      this.count = text.length;
   }
   public String process() {
      // Every pass consumes at least one character once the skip leaves a letter or digit, because
      // isLetterOrDigit is just isLetter or isDigit, so the loop ends. Trace "XMLHttp2Id": "XML",
      // "Http", "2", "Id".
      while(off < count) {
         while(off < count && isNotLetterOrDigit(text[off])) {
            off++;
         }
         if(!splitUpperCaseRun()) {
            splitLetters();
            splitDigits();
         }
      }
      return builder.toString();
   }

   protected abstract void commit(char[] array, int start, int size);

   protected abstract void parse(char[] array, int start, int size);

   /**
    * Only the first letter may be a capital, so "fooBar" yields "foo", then "Bar" on the next
    * pass. Words found here go to parse and then commit.
    */
   private void splitLetters() {
      int mark = off;

      while(mark < count) {
         char next = text[mark];
         if(!isLetter(next)) {
            break;
         }
         if(mark > off && isUpperCase(next)) {
            break;
         }
         mark++;
      }
      if(mark > off) {
         parse(text, off, mark - off);
         commit(text, off, mark - off);
      }
      off = mark;
   }
   /**
    * Acronyms go to commit only, not parse.
    */
   private boolean splitUpperCaseRun() {
      int mark = off;
      int size = 0;

      while(mark < count) {
         char next = text[mark];
         if(!isUpperCase(next)) {
            break;
         }
         size++;
         mark++;
      }
      if(size > 1) {
         // When the run does not reach the end, its last capital starts the next word: "XMLHttp"
         // gives "XML", and "ABC1" gives "AB", then "C", then "1". A run that ends the text, such
         // as "ID", is kept whole.
         if(mark < count && isUpperCase(text[mark-1])) {
            mark--;
         }
         commit(text, off, mark - off);
         off = mark;
      }
      return size > 1;
   }
   private boolean splitDigits() {
      int mark = off;
      int size = 0;

      while(mark < count) {
         char next = text[mark];
         if(!isDigit(next)) {
            break;
         }
         size++;
         mark++;
      }
      if(size > 0) {
         commit(text, off, mark - off);
      }
      off = mark;
      return size > 0;
   }
   private boolean isLetter(char value) {
      return Character.isLetter(value);
   }
   private boolean isNotLetterOrDigit(char value) {
      return !Character.isLetterOrDigit(value);
   }
   private boolean isDigit(char value) {
      return Character.isDigit(value);
   }
   private boolean isUpperCase(char value) {
      return Character.isUpperCase(value);
   }
   protected char toUpper(char value) {
      return Character.toUpperCase(value);
   }
   protected char toLower(char value) {
      return Character.toLowerCase(value);
   }
}
