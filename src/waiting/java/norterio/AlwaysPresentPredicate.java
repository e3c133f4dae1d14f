/*
 * Reports a number as present when the default CodeRegistry finds an entry for it and absent when
 * the lookup returns null; one shared instance is exposed.
 */
package norterio;

public final class AlwaysPresentPredicate implements IntChecker {
   public static final IntChecker INSTANCE = new AlwaysPresentPredicate();

   @Override
   public final boolean isPresent(int number) {
      boolean present;
      if (CodeRegistry.DEFAULT.findByNumber(number) != null) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }
}
