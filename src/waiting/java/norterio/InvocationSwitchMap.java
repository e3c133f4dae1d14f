/*
 * Lookup table that turns Invocation constants into case numbers 1 to 7 for a switch. The array
 * has one slot per Invocation value and is indexed by each constant minus one; any slot that is
 * not assigned stays 0. Each assignment has its own NoSuchFieldError guard, so a missing constant
 * skips only that entry.
 */
package norterio;

public abstract class InvocationSwitchMap {
   public static final int[] cases = new int[ProtoMessage.Invocation.values().length];

   static {
      try {
         cases[ProtoMessage.Invocation.NEW_MUTABLE_INSTANCE - 1] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         cases[ProtoMessage.Invocation.NEW_BUILDER - 1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         cases[ProtoMessage.Invocation.BUILD_MESSAGE_INFO - 1] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         cases[ProtoMessage.Invocation.GET_DEFAULT_INSTANCE - 1] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         cases[ProtoMessage.Invocation.GET_PARSER - 1] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         cases[ProtoMessage.Invocation.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         cases[ProtoMessage.Invocation.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
      } catch (NoSuchFieldError e) {}
   }
}
