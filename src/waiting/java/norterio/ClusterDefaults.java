/*
 * Holds three shared Factory singletons and hands out the Strategy kept in StrategyHolder; the
 * factories are assigned once, in the static initializer.
 */
package norterio;

public final class ClusterDefaults {

   public static final ClusterDefaults instance = new ClusterDefaults();

   public static final Factory primaryFactory;
   public static final Factory secondaryFactory;
   public static final Factory tertiaryFactory;

   public static final Factory getPrimaryFactory() {
      return primaryFactory;
   }

   public static final Factory getTertiaryFactory() {
      return tertiaryFactory;
   }

   public static final Strategy getDefaultComparator() {
      // The holder is read on every call, not cached here.
      Strategy comp = StrategyHolder.strategy;
      return comp;
   }

   static {
      primaryFactory = CameraFactory.INSTANCE;
      // There is no getter for this factory in this class; it is read through the field.
      secondaryFactory = StyleFactory.INSTANCE;
      tertiaryFactory = ComparatorFactory.INSTANCE;
   }
}
