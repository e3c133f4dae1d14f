/*
 * Wraps a fixed integer as a TaskDispatcher whose value never changes and whose release does
 * nothing.
 */
package norterio;

public final class CountedResource implements TaskDispatcher {
   public final int value;

    @Override
    public int getValue() {
      return this.value;
   }

    public CountedResource(int value) {
      super();
      this.value = value;
   }

    @Override
    public void release() {
   }
}
